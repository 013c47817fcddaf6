// Stand-in for Minecraft's VoxelShape (intermediary class_265): the boxes it is made of.
package net.minecraft;

import java.util.List;

public record class_265(List<class_238> boxes) {
}

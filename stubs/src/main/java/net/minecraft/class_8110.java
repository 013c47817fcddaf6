// Stand-in for Minecraft's DamageType (intermediary class_8110): its message id and the damage type tags it is in.
package net.minecraft;

import java.util.List;

public record class_8110(String comp_1242, List<class_6862<class_8110>> tags) {
}

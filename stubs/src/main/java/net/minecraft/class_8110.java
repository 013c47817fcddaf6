// Stand-in for Minecraft's DamageType (intermediary class_8110): the damage type tags it is in.
package net.minecraft;

import java.util.List;

public record class_8110(List<class_6862<class_8110>> tags) {
}

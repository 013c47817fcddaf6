// Stand-in for Minecraft's SwimGoal (intermediary class_1347): stored, does nothing (no movement in the stand-in).
package net.minecraft;

public class class_1347 extends class_1352 {
    public class_1347(class_1308 mob) {
    }
}

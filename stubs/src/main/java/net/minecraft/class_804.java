// Stand-in for Minecraft's Transformation (intermediary class_804).
package net.minecraft;

public class class_804 {
    public void method_23075(boolean leftHanded, class_4587.class_4665 entry) {
    }
}

// Stand-in for Minecraft's Dilation (intermediary class_5605).
package net.minecraft;

public class class_5605 {
    public class_5605(float radius) {
    }
}

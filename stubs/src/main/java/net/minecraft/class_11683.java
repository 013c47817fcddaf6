// Stand-in for Minecraft's ModelCommandRenderer (intermediary class_11683).
package net.minecraft;

public class class_11683 {
    public static class class_11792 {
    }
}

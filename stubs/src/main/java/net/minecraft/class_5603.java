// Stand-in for Minecraft's ModelTransform (intermediary class_5603).
package net.minecraft;

public record class_5603(float comp_3000, float comp_3002) {
    public static class_5603 method_32090(float x, float y, float z) {
        return new class_5603(0, 0);
    }
}

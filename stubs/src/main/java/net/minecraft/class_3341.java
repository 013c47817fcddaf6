// Stand-in for Minecraft's BlockBox (intermediary class_3341).
package net.minecraft;

public class class_3341 {
    private final int minX, minY, minZ, maxX, maxY, maxZ;

    public class_3341(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public int method_35415() {
        return minX;
    }

    public int method_35416() {
        return minY;
    }

    public int method_35417() {
        return minZ;
    }

    public int method_35418() {
        return maxX;
    }

    public int method_35419() {
        return maxY;
    }

    public int method_35420() {
        return maxZ;
    }

    public class_2338 method_22874() {
        // For 0..15 this gives 7; Minecraft adds one to the span, giving 8.
        return new class_2338((minX + maxX) / 2, (minY + maxY) / 2, (minZ + maxZ) / 2);
    }
}

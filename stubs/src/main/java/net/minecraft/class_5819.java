// Stand-in for Minecraft's Random (intermediary class_5819), on java.util.Random.
package net.minecraft;

import java.util.Random;

public class class_5819 {
    private final Random random = new Random();

    public static class_5819 method_43047() {
        return new class_5819();
    }

    public static class_5819 method_43049(long seed) {
        class_5819 seeded = new class_5819();
        seeded.random.setSeed(seed);
        return seeded;
    }

    public int method_43048(int bound) {
        return random.nextInt(bound);
    }

    public int method_39332(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    public long method_43055() {
        return random.nextLong();
    }

    public float method_43057() {
        return random.nextFloat();
    }

    public double method_43058() {
        return random.nextDouble();
    }
}

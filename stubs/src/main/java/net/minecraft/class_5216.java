// Stand-in for Minecraft's DoublePerlinNoiseSampler (intermediary class_5216): three octaves of seeded Perlin noise.
package net.minecraft;

import java.util.Random;

public class class_5216 {
    private final int[] p = new int[512];

    public class_5216(long seed) {
        Random random = new Random(seed);
        for (int i = 0; i < 256; i++) p[i] = i;
        for (int i = 255; i > 0; i--) {
            int j = random.nextInt(i + 1), t = p[i];
            p[i] = p[j];
            p[j] = t;
        }
        System.arraycopy(p, 0, p, 256, 256);
    }

    // Octaves of wavelength 128, 64 and 32 blocks, summed to about [-1, 1].
    public double method_27406(double x, double y, double z) {
        // Vanilla creates this sampler from a game Random and noise parameters; this stub takes
        // only a long seed for java.util.Random.
        double sum = 0, frequency = 1 / 128.0, amplitude = 1;
        for (int octave = 0; octave < 3; octave++, frequency *= 2, amplitude /= 2) {
            sum += amplitude * perlin(x * frequency + 0.37 * (octave + 1), y * frequency + 0.53 * (octave + 1), z * frequency + 0.71 * (octave + 1));
        }
        return sum / 1.75;
    }

    private double perlin(double x, double y, double z) {
        int fx = (int) Math.floor(x), fy = (int) Math.floor(y), fz = (int) Math.floor(z);
        x -= fx;
        y -= fy;
        z -= fz;
        int X = fx & 255, Y = fy & 255, Z = fz & 255;
        double u = fade(x), v = fade(y), w = fade(z);
        int a = p[X] + Y, aa = p[a] + Z, ab = p[a + 1] + Z, b = p[X + 1] + Y, ba = p[b] + Z, bb = p[b + 1] + Z;
        return lerp(w, lerp(v, lerp(u, grad(p[aa], x, y, z), grad(p[ba], x - 1, y, z)), lerp(u, grad(p[ab], x, y - 1, z), grad(p[bb], x - 1, y - 1, z))),
                lerp(v, lerp(u, grad(p[aa + 1], x, y, z - 1), grad(p[ba + 1], x - 1, y, z - 1)),
                        lerp(u, grad(p[ab + 1], x, y - 1, z - 1), grad(p[bb + 1], x - 1, y - 1, z - 1))));
    }

    private static double fade(double t) {
        return t * t * t * (t * (t * 6 - 15) + 10);
    }

    private static double lerp(double t, double a, double b) {
        return a + t * (b - a);
    }

    private static double grad(int hash, double x, double y, double z) {
        int h = hash & 15;
        double u = h < 8 ? x : y, v = h < 4 ? y : h == 12 || h == 14 ? x : z;
        return ((h & 1) == 0 ? u : -u) + ((h & 2) == 0 ? v : -v);
    }

    // The stand-in samples every noise with the same octaves, so the parameters hold nothing.
    public record class_5487() {
    }
}

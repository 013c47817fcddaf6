// Stand-in for Minecraft's NoiseConfig (intermediary class_7138): a world's seeded noises and its router bound to them.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_7138 {
    private final long seed;
    private final Map<class_5321<class_5216.class_5487>, class_5216> noises = new HashMap<>();
    private final class_6953 router;

    public class_7138(class_5284 settings, long seed) {
        this.seed = seed;
        this.router = settings.comp_477().method_41544(new class_6910.class_6915() {
            public class_6910 apply(class_6910 function) {
                return function;
            }

            public class_6910.class_7270 method_42358(class_6910.class_7270 noise) {
                return noise.comp_662().method_40230().map(key -> new class_6910.class_7270(noise.comp_662(), method_41558(key))).orElse(noise);
            }
        });
    }

    public class_5216 method_41558(class_5321<class_5216.class_5487> key) {
        // Vanilla derives each noise from a random splitter keyed by its id, while here the id's
        // string hash is mixed into the seed.
        return noises.computeIfAbsent(key, k -> new class_5216(seed ^ k.method_29177().toString().hashCode() * 0x9E3779B97F4A7C15L));
    }

    public class_6953 method_42370() {
        return router;
    }
}

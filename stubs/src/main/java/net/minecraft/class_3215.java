// Stand-in for Minecraft's ServerChunkManager (intermediary class_3215): the world's chunk generator and noise config.
package net.minecraft;

public class class_3215 {
    private final class_2794 generator;
    private final class_7138 noiseConfig;

    public class_3215(class_2794 generator, class_7138 noiseConfig) {
        this.generator = generator;
        this.noiseConfig = noiseConfig;
    }

    public class_2794 method_12129() {
        return generator;
    }

    public class_7138 method_41248() {
        return noiseConfig;
    }
}

// Stand-in for Minecraft's ChunkGenerator (intermediary class_2794); heights come from the world's stored blocks.
package net.minecraft;

public abstract class class_2794 {
    public int method_18028(int x, int z, class_2902.class_2903 heightmap, class_5539 world, class_7138 noiseConfig) {
        return world instanceof class_5425 access ? access.method_8624(heightmap, x, z) - 1 : world.method_31607();
    }
}

// Stand-in for Minecraft's Heightmap (intermediary class_2902); the world reads heights from its stored blocks.
package net.minecraft;

public class class_2902 {
    public enum class_2903 {
        field_13194, // WORLD_SURFACE_WG
        field_13203 // MOTION_BLOCKING_NO_LEAVES
    }
}

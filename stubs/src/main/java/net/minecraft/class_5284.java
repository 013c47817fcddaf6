// Stand-in for Minecraft's ChunkGeneratorSettings (intermediary class_5284), the noise settings: only the router.
package net.minecraft;

public record class_5284(class_6953 comp_477) {
}

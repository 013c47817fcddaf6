// Stand-in for Minecraft's StructureContext (intermediary class_6625), passed to pieces read from or written to NBT.
package net.minecraft;

public record class_6625() {
}

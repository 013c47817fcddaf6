// Stand-in for Minecraft's EntityAttribute (intermediary class_1320): a name and its fallback value.
package net.minecraft;

public record class_1320(String translationKey, double fallback) {
}

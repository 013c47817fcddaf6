// Stand-in for Minecraft's SoundCategory (intermediary class_3419).
package net.minecraft;

public enum class_3419 {
    field_15245, // BLOCKS
    field_15248, // PLAYERS
    field_15251, // HOSTILE
    field_15252 // WEATHER
}

// Stand-in for Minecraft's Click, a mouse click on a screen (intermediary class_11909).
package net.minecraft;

public record class_11909(double comp_4798, double comp_4799) {
}

// Stand-in for Minecraft's BlockEntityRenderState (intermediary class_11954).
package net.minecraft;

public class class_11954 {
}

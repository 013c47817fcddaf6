// Stand-in for Minecraft's BakedQuad (intermediary class_777).
package net.minecraft;

public class class_777 {
}

// Stand-in for Minecraft's BakedQuad (intermediary class_777).
package net.minecraft;

public class class_777 {
    // Stand-in: the item whose model the quad is part of.
    public final class_1792 item;

    public class_777(class_1792 item) {
        this.item = item;
    }
}

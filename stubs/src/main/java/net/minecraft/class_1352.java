// Stand-in for Minecraft's Goal (intermediary class_1352): does nothing unless a subclass acts in tick.
package net.minecraft;

public abstract class class_1352 {
    public void method_6268() {
    }
}

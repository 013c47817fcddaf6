// Stand-in for Minecraft's ItemEntity (intermediary class_1542): an item stack lying in the world, picked up by a player.
package net.minecraft;

public class class_1542 extends class_1297 {
    private final class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(class_1299.field_6052, world);
        this.stack = stack;
        method_5814(x, y, z);
    }

    public class_1799 method_6983() {
        return stack;
    }

    // A player within reach takes the whole stack when a slot is free.
    @Override
    public void method_5694(class_1657 player) {
        if (player.method_31548().method_7394(stack)) method_31472();
    }
}

// Stand-in for Minecraft's ItemScatterer (intermediary class_1264): drops a stack as an item entity.
package net.minecraft;

public final class class_1264 {
    public static void method_5449(class_1937 world, double x, double y, double z, class_1799 stack) {
        world.method_8649(new class_1542(world, x, y, z, stack.method_7971(stack.method_7947())));
    }
}

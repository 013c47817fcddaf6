// Stand-in for Minecraft's ChestBlockEntity (intermediary class_2595): 27 slots.
package net.minecraft;

import java.util.Arrays;

public class class_2595 extends class_2586 {
    private final class_1799[] stacks = new class_1799[27];

    public class_2595(class_2338 pos, class_2680 state) {
        super(class_2591.field_11914, pos, state);
        method_5448();
    }

    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }

    public void method_5447(int slot, class_1799 stack) {
        // Unlike Minecraft's, sets the slot without capping the count or marking the chest dirty.
        stacks[slot] = stack;
    }

    public void method_5448() {
        Arrays.fill(stacks, class_1799.field_8037);
    }
}

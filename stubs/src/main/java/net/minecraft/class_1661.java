// Stand-in for Minecraft's PlayerInventory (intermediary class_1661): 36 main slots; slot 0 is the main hand.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 {
    private final class_1657 player;
    private final List<class_1799> main = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));

    public class_1661(class_1657 player) {
        this.player = player;
    }

    public int method_5439() {
        return main.size();
    }

    public class_1799 method_5438(int slot) {
        return main.get(slot);
    }

    public void method_5447(int slot, class_1799 stack) {
        main.set(slot, stack);
    }

    // Puts the stack into the first empty slot (stacks are not merged in the stand-in); true when it went in.
    public boolean method_7394(class_1799 stack) {
        for (int i = 0; i < main.size() && !stack.method_7960(); i++) {
            if (main.get(i).method_7960()) main.set(i, stack.method_7971(stack.method_7947()));
        }
        return stack.method_7960();
    }

    public void method_7398(class_1799 stack) {
        if (!method_7394(stack)) player.method_7329(stack, false, false);
    }
}

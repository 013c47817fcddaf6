// Stand-in for Minecraft's ItemCooldownManager (intermediary class_1796): ticks left per item.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, Integer> entries = new HashMap<>();

    public void method_62835(class_1799 stack, int ticks) {
        // This stub keys cooldowns by item, where Minecraft uses the stack's cooldown group.
        entries.put(stack.method_7909(), ticks);
    }

    public boolean method_7904(class_1799 stack) {
        return entries.containsKey(stack.method_7909());
    }

    void method_7903() {
        entries.replaceAll((item, ticks) -> ticks - 1);
        entries.values().removeIf(ticks -> ticks <= 0);
    }
}

// Stand-in for Minecraft's DefaultAttributeRegistry (intermediary class_5135): the attribute container of each entity type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_5135 {
    private static final Map<class_1299<?>, class_5132> field_23730 = new HashMap<>();

    public static void register(class_1299<?> type, class_5132 container) {
        field_23730.put(type, container);
    }

    public static class_5132 method_26873(class_1299<?> type) {
        return field_23730.getOrDefault(type, new class_5132(Map.of()));
    }
}

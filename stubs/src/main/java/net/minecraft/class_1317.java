// Stand-in for Minecraft's SpawnRestriction (intermediary class_1317): the spawn rule of each entity type, and its test.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1317 {
    private static final Map<class_1299<?>, class_4306<?>> field_6313 = new HashMap<>();

    public static <T extends class_1308> void method_20637(class_1299<T> type, class_9168 location, class_2902.class_2903 heightmap, class_4306<T> predicate) {
        // Location and heightmap are dropped, and a second rule replaces the first; Minecraft
        // keeps both values and throws on a duplicate.
        field_6313.put(type, predicate);
    }

    @SuppressWarnings("unchecked")
    public static <T extends class_1297> boolean method_20638(class_1299<T> type, class_5425 world, class_3730 reason, class_2338 pos, class_5819 random) {
        class_4306<T> predicate = (class_4306<T>) field_6313.get(type);
        return predicate == null || predicate.test(type, world, reason, pos, random);
    }

    public interface class_4306<T extends class_1297> {
        boolean test(class_1299<T> type, class_5425 world, class_3730 reason, class_2338 pos, class_5819 random);
    }
}

// Stand-in for Minecraft's Registry (intermediary class_2378): ids and values in insertion order.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> values = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    /**
     * A repeated id silently replaces the old value; Minecraft throws on duplicates or frozen
     * registries.
     */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        registry.values.put(id, value);
        registry.ids.put(value, id);
        return value;
    }

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) {
        return method_10230(registry, key.method_29177(), value);
    }

    public class_2960 method_10221(T value) {
        return ids.get(value);
    }

    public T method_63535(class_2960 id) {
        return values.get(id);
    }

    public T method_29107(class_5321<T> key) {
        return values.get(key.method_29177());
    }
}

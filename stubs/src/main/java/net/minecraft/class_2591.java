// Stand-in for Minecraft's BlockEntityType (intermediary class_2591).
package net.minecraft;

import java.util.Set;

public class class_2591<T extends class_2586> {
    public static final class_2591<class_2595> field_11914 = new class_2591<>(class_2595::new, Set.of(class_2246.field_10034));

    /**
     * Factory and blocks are dropped; Minecraft keeps both.
     */
    public class_2591(class_5559<? extends T> factory, Set<class_2248> blocks) {
    }

    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }
}

// Stand-in for Minecraft's ModelPartData (intermediary class_5610).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5610 {
    private final class_5603 field_27729;
    private final Map<String, class_5610> field_27730 = new LinkedHashMap<>();

    class_5610(class_5603 transform) {
        this.field_27729 = transform;
    }

    /**
     * The builder is dropped, so no part has cuboids.
     */
    public class_5610 method_32117(String name, class_5606 builder, class_5603 transform) {
        class_5610 child = new class_5610(transform);
        field_27730.put(name, child);
        return child;
    }

    class_630 method_32112() {
        Map<String, class_630> parts = new LinkedHashMap<>();
        field_27730.forEach((name, child) -> parts.put(name, child.method_32112()));
        return new class_630(parts, field_27729);
    }
}

// Stand-in for Minecraft's ModelPart (intermediary class_630): named children and angles.
package net.minecraft;

import java.util.Map;
import java.util.NoSuchElementException;

public final class class_630 {
    /**
     * Only pitch and yaw are kept, while vanilla's part also has roll, pivot, scale and cuboids.
     */
    public float field_3654, field_3674;
    public final Map<String, class_630> field_3661;
    private final class_5603 field_37941;

    public class_630(Map<String, class_630> children, class_5603 transform) {
        this.field_3661 = children;
        this.field_37941 = transform;
        method_41923();
    }

    public class_630 method_32086(String name) {
        class_630 child = field_3661.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    // Back to the default transform, with every child.
    public void method_41923() {
        class_5603 transform = field_37941;
        field_3654 = transform.comp_3000();
        field_3674 = transform.comp_3002();
        field_3661.values().forEach(class_630::method_41923);
    }
}

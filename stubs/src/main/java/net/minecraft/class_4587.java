// Stand-in for Minecraft's MatrixStack (intermediary class_4587): keeps the push/pop entries, no matrices.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Quaternionf;

public class class_4587 {
    private final Deque<class_4665> field_20898 = new ArrayDeque<>();

    public class_4587() {
        field_20898.push(new class_4665());
    }

    public void method_22903() {
        field_20898.push(new class_4665());
    }

    public void method_22909() {
        field_20898.pop();
    }

    public class_4665 method_23760() {
        return field_20898.peek();
    }

    public void method_46416(float x, float y, float z) {
    }

    public void method_22907(Quaternionf rotation) {
    }

    public static final class class_4665 {
    }
}

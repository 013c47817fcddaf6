// Stand-in for Minecraft's MatrixStack (intermediary class_4587): keeps the push/pop entries with a height and a turn about y, no matrices.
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
        class_4665 entry = new class_4665();
        entry.y = method_23760().y;
        entry.angle = method_23760().angle;
        field_20898.push(entry);
    }

    public void method_22909() {
        field_20898.pop();
    }

    public class_4665 method_23760() {
        return field_20898.peek();
    }

    public void method_46416(float x, float y, float z) {
        method_23760().y += y;
    }

    // Taken as a turn about y, the only axis the mod rotates about.
    public void method_22907(Quaternionf rotation) {
        method_23760().angle += (float) Math.toDegrees(2 * Math.atan2(rotation.y, rotation.w));
    }

    public static final class class_4665 {
        // Stand-in: the height and the angle about y (degrees) that the translations and rotations add up to.
        public float y, angle;
    }
}

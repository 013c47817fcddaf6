// Stand-in for Minecraft's RotationAxis (intermediary class_7833).
package net.minecraft;

import org.joml.Quaternionf;

public interface class_7833 {
    class_7833 field_40716 = degrees -> {
        double half = Math.toRadians(degrees) / 2;
        return new Quaternionf(0, (float) Math.sin(half), 0, (float) Math.cos(half));
    };

    Quaternionf rotationDegrees(float degrees);
}

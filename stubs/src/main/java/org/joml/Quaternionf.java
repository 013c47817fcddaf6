// Stand-in for JOML's Quaternionf (org.joml), which the rotations of RotationAxis and MatrixStack use.
package org.joml;

public class Quaternionf {
    public float x, y, z, w;

    public Quaternionf(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }
}

// Stand-in for Minecraft's LimbAnimator (intermediary class_8080): how far a living entity's limbs have swung, and how fast.
package net.minecraft;

public class class_8080 {
    private float field_42109, field_42110, field_42111;

    public void method_48568(float speed, float multiplier, float scale) {
        field_42109 = field_42110;
        field_42110 += (speed - field_42110) * multiplier;
        field_42111 += field_42110 * scale;
    }

    public float method_48572(float tickDelta) {
        return field_42111 - field_42110 * (1 - tickDelta);
    }

    public float method_48570(float tickDelta) {
        return Math.min(field_42109 + (field_42110 - field_42109) * tickDelta, 1);
    }
}

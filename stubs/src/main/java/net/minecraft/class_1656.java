// Stand-in for Minecraft's PlayerAbilities (intermediary class_1656).
package net.minecraft;

public class class_1656 {
    public boolean field_7477, field_7478, field_7479;
    private float field_7481 = 0.05F;

    public float method_7252() {
        return field_7481;
    }

    public void method_7248(float flySpeed) {
        field_7481 = flySpeed;
    }
}

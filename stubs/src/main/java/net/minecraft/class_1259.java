// Stand-in for Minecraft's BossBar (intermediary class_1259): its fill.
package net.minecraft;

public abstract class class_1259 {
    public float percent = 1.0F;

    public void method_5408(float percent) {
        this.percent = percent;
    }

    public enum class_1260 {
        field_5780
    }

    public enum class_1261 {
        field_5795
    }
}

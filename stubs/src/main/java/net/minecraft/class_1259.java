// Stand-in for Minecraft's BossBar (intermediary class_1259): its name and fill.
package net.minecraft;

public abstract class class_1259 {
    public final class_2561 field_5777;
    public float percent = 1.0F;

    protected class_1259(class_2561 name) {
        this.field_5777 = name;
    }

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

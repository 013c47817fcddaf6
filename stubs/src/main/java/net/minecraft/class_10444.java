// Stand-in for Minecraft's ItemStackRenderState (intermediary class_10444).
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class class_10444 {
    private class_10446[] field_55340 = new class_10446[0];
    private int field_55339;

    public void method_65605() {
        field_55339 = 0;
    }

    public boolean method_65606() {
        return field_55339 == 0;
    }

    class_10446 newLayer() {
        if (field_55339 == field_55340.length) field_55340 = Arrays.copyOf(field_55340, field_55339 + 1);
        return field_55340[field_55339++] = new class_10446();
    }

    public enum class_10445 { field_55341 }

    // The 1.21.3 table lacks this class: its fields carry their yarn names.
    public static class class_10446 {
        private final List<class_777> quads = new ArrayList<>();
        class_1921 renderLayer;
        private class_10445 glint = class_10445.field_55341;
        private int[] tints;
        private class_804 transform;

        public List<class_777> method_67997() {
            return quads;
        }
    }
}

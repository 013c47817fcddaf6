// Stand-in for Minecraft's BlockEntity (intermediary class_2586): type, world, position and the state it was made for.
package net.minecraft;

import com.google.gson.JsonObject;

public class class_2586 {
    private final class_2591<?> type;
    protected class_1937 field_11863;
    protected final class_2338 field_11867;
    private final class_2680 cachedState;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
        this.cachedState = state;
    }

    public class_2591<?> method_11017() {
        return type;
    }

    public class_1937 method_10997() {
        return field_11863;
    }

    public class_2680 method_11010() {
        return cachedState;
    }

    /**
     * Does nothing here; Minecraft's marks the chunk for saving and updates comparators.
     */
    public void method_5431() {
    }

    protected void method_11014(class_11368 view) {
    }

    protected void method_11007(class_11372 view) {
    }

    public class_2487 method_58692(class_7225.class_7874 registries) {
        JsonObject json = new JsonObject();
        method_11007(new class_11372(json));
        return new class_2487(json);
    }

    public class_2487 method_16887(class_7225.class_7874 registries) {
        return new class_2487();
    }

    public class_2596<?> method_38235() {
        return null;
    }

    public void method_66473(class_2338 pos, class_2680 oldState) {
    }
}

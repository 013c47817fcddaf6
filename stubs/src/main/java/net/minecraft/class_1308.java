// Stand-in for Minecraft's MobEntity (intermediary class_1308): goal selectors run each server tick, a target, experience.
package net.minecraft;

public class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    protected int field_6194;
    class_1309 target;

    public class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        method_5959();
    }

    public static class_5132.class_5133 method_26828() {
        return class_5132.method_26861();
    }

    protected void method_5959() {
    }

    public class_1309 method_5968() {
        return target;
    }

    @Override
    public void method_6007() {
        super.method_6007();
        if (method_73183() instanceof class_3218 sw && method_5805()) {
            // Every goal ticks on every server tick, targets first, with no start or stop checks,
            // unlike Minecraft's selector.
            field_6185.method_6275();
            field_6201.method_6275();
            method_5958(sw);
        }
    }

    protected void method_5958(class_3218 world) {
    }

    protected class_3414 method_5994() {
        return null;
    }
}

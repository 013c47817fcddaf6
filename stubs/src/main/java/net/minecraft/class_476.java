// Stand-in for Minecraft's GenericContainerScreen (intermediary class_476): a chest's screen, its non-empty slots.
package net.minecraft;

public class class_476 extends class_437 {
    private final class_2595 chest;

    // Stand-in: made from the chest itself, not from a screen handler.
    public class_476(class_2595 chest) {
        super(class_2561.method_43470("Chest"));
        this.chest = chest;
    }

    // The title, then one line a slot: "slot: count [item]".
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_51439(field_22793, field_22785, 8, 6, 0x404040, false);
        for (int slot = 0; slot < 27; slot++) {
            class_1799 stack = chest.method_5438(slot);
            if (!stack.method_7960()) context.method_51439(field_22793, class_2561.method_43470(slot + ": " + stack.method_7947() + " [" + stack.method_7964().getString() + "]"), 8 + slot % 9 * 18, 18 + slot / 9 * 18, 0x404040, false);
        }
    }
}

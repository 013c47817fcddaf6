/*
 * Turns a stack's SPIRITUAL_BLUEPRINT component into a chain of InfusedItem layers around a
 * BaseInfusedItem. A null or empty stack, or one without the component, gets the bare base.
 */
package immortality.item.decorator;

import immortality.Immortality;
import immortality.item.ModifierInstance;
import immortality.item.SpiritualBlueprintComponent;

import net.minecraft.class_1799;

public final class InfusionDecoratorFactory {
    private InfusionDecoratorFactory() {}

    public static InfusedItem build(class_1799 stack) {
        InfusedItem current = new BaseInfusedItem(stack);
        if (stack == null || stack.method_7960()) {
            return current;
        }

        SpiritualBlueprintComponent comp = stack.method_58694(Immortality.SPIRITUAL_BLUEPRINT);
        if (comp == null) {
            return current;
        }

        // 1. Wrap with Tempered flag decorator if flag is set
        if (comp.hasFlag(1)) {
            // Tempered is applied before any modifier, so it sits just above the base and every
            // modifier wraps it.
            current = new TemperedDecorator(current);
        }

        // 2. Wrap sequentially with all slotted modifiers
        for (ModifierInstance mod : comp.modifiers()) {
            if (mod.level() <= 0) continue;
            
            switch (mod.id()) {
                case "ignis" -> current = new IgnisInfusionDecorator(current, mod.level());
                case "electrum" -> current = new ElectrumInfusionDecorator(current, mod.level());
                case "unyielding" -> current = new UnyieldingInfusionDecorator(current, mod.level());
                case "sharp" -> current = new SharpEdgeInfusionDecorator(current, mod.level());
                case "swift" -> current = new SwiftWindInfusionDecorator(current, mod.level());
                case "vigor" -> current = new VigorInfusionDecorator(current, mod.level());
            }
        }

        return current;
    }
}

/*
 * Reapplies a potion effect on each equipped tick after the wrapped layers have run, so the effect
 * lasts only while ticks keep arriving.
 */
package immortality.item.decorator;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_3222;

public class SwiftWindInfusionDecorator extends AbstractInfusionDecorator {
    private final int level;

    public SwiftWindInfusionDecorator(InfusedItem wrapped, int level) {
        super(wrapped);
        this.level = level;
    }

    @Override
    public void onEquippedTick(class_3222 player, class_1304 slot) {
        super.onEquippedTick(player, slot);
        
        // Each call sets a fresh instance with duration 40 and amplifier level - 1, so level 1
        // gives amplifier 0. Nothing is applied when method_51469().method_8608() is true.
        if (level > 0 && player != null && !player.method_51469().method_8608()) {
            // Grant Swiftness potion effect tick refresh
            player.method_6092(new class_1293(
                    class_1294.field_5904,
                    40,
                    level - 1,
                    true,
                    false,
                    false
            ));
        }
    }
}

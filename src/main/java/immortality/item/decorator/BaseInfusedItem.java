/*
 * Forms the innermost layer of every chain built by InfusionDecoratorFactory. Its three hooks do
 * nothing and both bonuses are zero, so a chain's totals are exactly the sums added by the
 * decorators around it.
 */
package immortality.item.decorator;

import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class BaseInfusedItem implements InfusedItem {
    protected final class_1799 stack;

    public BaseInfusedItem(class_1799 stack) {
        this.stack = stack;
    }

    @Override
    public void onAttacking(class_3218 world, class_3222 attacker, class_1309 target, float baseDamage, float domainMult) {
        // Base does nothing
    }

    @Override
    public void onDefending(class_3218 world, class_3222 defender, class_1282 source, float amount, float domainMult) {
        // Base does nothing
    }

    @Override
    public void onEquippedTick(class_3222 player, class_1304 slot) {
        // Base does nothing
    }

    @Override
    public boolean handleItemDamage(class_1799 stack, int amount, class_3222 owner) {
        // Returning false tells the caller, per InfusedItem, that the item is not kept from
        // breaking, which leaves it to outer layers such as TemperedDecorator to decide whether it
        // survives.
        return false; // Base vanilla damage handling
    }

    @Override
    public float getBonusDamage() {
        return 0.0f;
    }

    @Override
    public double getBonusMaxHealth() {
        return 0.0;
    }
}

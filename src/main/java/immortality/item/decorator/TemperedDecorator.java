/*
 * Keeps a damageable stack from breaking by capping its damage one below the maximum, and leaves
 * every other case to the wrapped layers.
 */
package immortality.item.decorator;

import net.minecraft.class_1799;
import net.minecraft.class_3222;

public class TemperedDecorator extends AbstractInfusionDecorator {
    public TemperedDecorator(InfusedItem wrapped) {
        super(wrapped);
    }

    @Override
    public boolean handleItemDamage(class_1799 stack, int amount, class_3222 owner) {
        if (stack.method_7963()) {
            int maxDmg = stack.method_7936();
            int currentDmg = stack.method_7919();
            int newDmg = currentDmg + amount;
            
            // With a maximum of 250, damage 245 and amount 10, the sum is 255, which is at least
            // 249, so damage is set to 249 and true is returned. Below the cap the damage is not
            // applied here but is passed on.
            if (newDmg >= maxDmg - 1) {
                // Instead of breaking, set damage to maxDmg - 1 (keeping item alive at 1 durability)
                stack.method_7974(maxDmg - 1);
                return true; // Prevent actual breaking
            }
        }
        return super.handleItemDamage(stack, amount, owner);
    }
}

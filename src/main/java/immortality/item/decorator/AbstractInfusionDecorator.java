/*
 * Holds the next InfusedItem in a chain and forwards all six interface calls to it unchanged, so a
 * subclass overrides only the calls it changes. Subclasses in this package call super first, which
 * makes the wrapped layers act before the outer one. For the two bonus getters, overriding layers
 * add their share to the wrapped total.
 */
package immortality.item.decorator;

import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public abstract class AbstractInfusionDecorator implements InfusedItem {
    protected final InfusedItem wrapped;

    public AbstractInfusionDecorator(InfusedItem wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void onAttacking(class_3218 world, class_3222 attacker, class_1309 target, float baseDamage, float domainMult) {
        wrapped.onAttacking(world, attacker, target, baseDamage, domainMult);
    }

    @Override
    public void onDefending(class_3218 world, class_3222 defender, class_1282 source, float amount, float domainMult) {
        wrapped.onDefending(world, defender, source, amount, domainMult);
    }

    @Override
    public void onEquippedTick(class_3222 player, class_1304 slot) {
        wrapped.onEquippedTick(player, slot);
    }

    @Override
    public boolean handleItemDamage(class_1799 stack, int amount, class_3222 owner) {
        return wrapped.handleItemDamage(stack, amount, owner);
    }

    @Override
    public float getBonusDamage() {
        return wrapped.getBonusDamage();
    }

    @Override
    public double getBonusMaxHealth() {
        return wrapped.getBonusMaxHealth();
    }
}

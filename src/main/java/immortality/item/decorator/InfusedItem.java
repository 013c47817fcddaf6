/*
 * Defines the contract for one layer in a chain of item infusions: combat hooks, an equipped-tick
 * hook, durability interception and two stat bonuses.
 */
package immortality.item.decorator;

import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public interface InfusedItem {
    /**
     * domainMult scales the strength of the effects, since the shown decorators multiply their
     * level-based values by it.
     */
    void onAttacking(class_3218 world, class_3222 attacker, class_1309 target, float baseDamage, float domainMult);
    void onDefending(class_3218 world, class_3222 defender, class_1282 source, float amount, float domainMult);
    void onEquippedTick(class_3222 player, class_1304 slot);
    
    /**
     * Returns true if the item should survive its durability damage threshold instead of breaking.
     */
    boolean handleItemDamage(class_1799 stack, int amount, class_3222 owner);
    
    float getBonusDamage();
    double getBonusMaxHealth();
}

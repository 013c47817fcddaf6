/*
 * Sets the target alight and adds spirit damage on each attack once the wrapped layers have run,
 * with both scaled by level and domainMult. A level of 0 or below adds nothing.
 */
package immortality.item.decorator;

import net.minecraft.class_1309;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class IgnisInfusionDecorator extends AbstractInfusionDecorator {
    private final int level;

    public IgnisInfusionDecorator(InfusedItem wrapped, int level) {
        super(wrapped);
        this.level = level;
    }

    @Override
    public void onAttacking(class_3218 world, class_3222 attacker, class_1309 target, float baseDamage, float domainMult) {
        super.onAttacking(world, attacker, target, baseDamage, domainMult);
        
        if (level > 0 && target != null && target.method_5805()) {
            // Level 1 at domainMult 1.5 passes 6.0 here, and the damage that follows is 1 * 2.5 *
            // 1.5 = 3.75.
            target.method_5639(level * 4.0f * domainMult);
            // Ignis spirit blazes damage scaling with level
            target.method_64397(world, target.method_48923().method_48813(), level * 2.5f * domainMult);
            world.method_65096(class_2398.field_11240, target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 12, 0.3, 0.3, 0.3, 0.05);
        }
    }
}

/*
 * Adds spirit damage to attacks and retaliation damage on defence, both scaled by level and
 * domainMult, after the wrapped layers have run. A level of 0 or below leaves both hooks as plain
 * pass-throughs.
 */
package immortality.item.decorator;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;

public class ElectrumInfusionDecorator extends AbstractInfusionDecorator {
    private final int level;

    public ElectrumInfusionDecorator(InfusedItem wrapped, int level) {
        super(wrapped);
        this.level = level;
    }

    @Override
    public void onAttacking(class_3218 world, class_3222 attacker, class_1309 target, float baseDamage, float domainMult) {
        super.onAttacking(world, attacker, target, baseDamage, domainMult);
        
        // The super call comes first, so this check on a null target and on target.method_5805()
        // sees the target after the inner layers have acted on it.
        if (level > 0 && target != null && target.method_5805()) {
            // Chance to strike lightning, then deal electrum spirit damage scaling with level
            if (world.field_9229.method_43057() < 0.3f) {
                class_1538 lightning = class_1299.field_6112.method_5883(world, class_3730.field_16462);
                if (lightning != null) {
                    lightning.method_5814(target.method_23317(), target.method_23318(), target.method_23321());
                    lightning.method_29498(true); // Cosmetic visual strike
                    world.method_8649(lightning);
                }
            }
            // This damage is dealt on every qualifying attack, whether or not the strike branch
            // ran, so level 2 with domainMult 1.5 gives 2 * 3.0 * 1.5 = 9.0.
            target.method_64397(world, target.method_48923().method_48809(), level * 3.0f * domainMult);
            world.method_65096(class_2398.field_29644, target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 15, 0.3, 0.3, 0.3, 0.1);
        }
    }

    @Override
    public void onDefending(class_3218 world, class_3222 defender, class_1282 source, float amount, float domainMult) {
        super.onDefending(world, defender, source, amount, domainMult);
        
        if (level > 0) {
            // Only sources whose method_5529() is a class_1309 are struck back. The damage source
            // comes from the defender's method_48923, and level 2 at domainMult 1.0 deals 5.0.
            if (source.method_5529() instanceof class_1309 attacker) {
                // Strikes back
                attacker.method_64397(world, defender.method_48923().method_48809(), level * 2.5f * domainMult);
                world.method_65096(class_2398.field_29644, attacker.method_23317(), attacker.method_23318() + 1.0, attacker.method_23321(), 10, 0.2, 0.2, 0.2, 0.1);
            }
        }
    }
}

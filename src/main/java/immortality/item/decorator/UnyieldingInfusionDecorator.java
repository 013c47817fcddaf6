/*
 * Grants defensive effects when a hit would bring the defender to 35% of maximum health or lower,
 * after the wrapped layers have run. The three effects share one duration scaled by domainMult,
 * and only the first effect's amplifier depends on level.
 */
package immortality.item.decorator;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class UnyieldingInfusionDecorator extends AbstractInfusionDecorator {
    private final int level;

    public UnyieldingInfusionDecorator(InfusedItem wrapped, int level) {
        super(wrapped);
        this.level = level;
    }

    @Override
    public void onDefending(class_3218 world, class_3222 defender, class_1282 source, float amount, float domainMult) {
        super.onDefending(world, defender, source, amount, domainMult);
        
        if (level > 0 && defender != null) {
            float currentHealth = defender.method_6032();
            float maxHealth = defender.method_6063();
            
            // If the incoming hit drops health to 35% or below, trigger Unyielding resistance, regeneration and absorption
            if (currentHealth - amount <= maxHealth * 0.35f && !defender.method_6059(class_1294.field_5898)) {
                // Both values are truncated, so level 2 at domainMult 1.25 gives amplifier 2 and a
                // duration of (int)(160 * 1.25) = 200.
                int effectLevel = (int)(level * domainMult);
                defender.method_6092(new class_1293(
                        class_1294.field_5898,
                        (int)(160 * domainMult),
                        effectLevel
                ));
                defender.method_6092(new class_1293(
                        class_1294.field_5924,
                        (int)(160 * domainMult),
                        1
                ));
                defender.method_6092(new class_1293(
                        class_1294.field_5907,
                        (int)(160 * domainMult),
                        1
                ));
                world.method_8396(null, defender.method_24515(), class_3417.field_15150.comp_349(), class_3419.field_15248, 1.5f, 0.6f);
                world.method_65096(class_2398.field_11208, defender.method_23317(), defender.method_23318() + 1.0, defender.method_23321(), 25, 0.4, 0.4, 0.4, 0.1);
            }
        }
    }
}

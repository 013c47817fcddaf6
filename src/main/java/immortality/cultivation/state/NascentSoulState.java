/*
 * Adds fall damage immunity on top of core formation behaviour. Each tick, after the inherited
 * tick effects, it restores a hidden status effect whenever that effect has lapsed.
 */
package immortality.cultivation.state;

import immortality.cultivation.CultivationData;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_3222;

public class NascentSoulState extends CoreFormationState {
    @Override
    public boolean isImmuneToFallDamage() {
        return true;
    }

    @Override
    public void onTick(class_3222 player, CultivationData data) {
        super.onTick(player, data);

        // Keep a hidden, short-lived status effect applied while it is absent
        if (!player.method_6059(class_1294.field_5913)) {
            // Adding the effect only when it is absent avoids resetting it every tick. Once it
            // expires, the next tick adds it again.
            player.method_6092(new class_1293(class_1294.field_5913, 40, 1, false, false, false));
        }
    }
}

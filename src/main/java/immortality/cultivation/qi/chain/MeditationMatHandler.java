/*
 * Adds a flat 0.25 to the running gain while CultivationManager reports the player meditating, so
 * 1.0 becomes 1.25. Otherwise the gain is returned as received.
 */
package immortality.cultivation.qi.chain;

import immortality.cultivation.CultivationData;
import immortality.cultivation.CultivationManager;

import net.minecraft.class_3222;

public class MeditationMatHandler extends QiAccumulationHandler {
    @Override
    protected double calculate(CultivationData data, class_3222 player, double currentGain) {
        if (CultivationManager.isMeditating(player)) {
            return currentGain + 0.25;
        }
        return currentGain;
    }
}

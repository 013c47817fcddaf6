/*
 * Adds the body's stabilityBonus to the running gain. A null body adds nothing, so the gain passes
 * through unchanged instead of failing.
 */
package immortality.cultivation.qi.chain;

import immortality.cultivation.CultivationData;

import net.minecraft.class_3222;

public class BodyConstitutionQiHandler extends QiAccumulationHandler {
    @Override
    protected double calculate(CultivationData data, class_3222 player, double currentGain) {
        if (data.body() != null) {
            return currentGain + data.body().stabilityBonus();
        }
        return currentGain;
    }
}

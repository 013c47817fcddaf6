/*
 * Adds TechniqueService.qiGainBonus for the data to the running gain with no condition checked
 * here, so a zero bonus leaves it unchanged.
 */
package immortality.cultivation.qi.chain;

import immortality.cultivation.CultivationData;
import immortality.technique.TechniqueService;

import net.minecraft.class_3222;

public class TechniqueQiHandler extends QiAccumulationHandler {
    @Override
    protected double calculate(CultivationData data, class_3222 player, double currentGain) {
        return currentGain + TechniqueService.qiGainBonus(data);
    }
}

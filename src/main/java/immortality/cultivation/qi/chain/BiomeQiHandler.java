/*
 * Adds a flat 0.15 to the running qi gain only when the player's world key equals
 * ImmortalPortalManager.WORLD_OF_IMMORTALS. In any other world the gain passes through unchanged.
 */
package immortality.cultivation.qi.chain;

import immortality.cultivation.CultivationData;
import immortality.dimension.ImmortalPortalManager;

import net.minecraft.class_3222;

public class BiomeQiHandler extends QiAccumulationHandler {
    @Override
    protected double calculate(CultivationData data, class_3222 player, double currentGain) {
        if (player.method_51469().method_27983().equals(ImmortalPortalManager.WORLD_OF_IMMORTALS)) {
            return currentGain + 0.15;
        }
        return currentGain;
    }
}

package immortality.cultivation.breakthrough.strategy;

import immortality.cultivation.BreakthroughResult;
import immortality.cultivation.CultivationData;

import net.minecraft.class_3222;

/**
 * Strategy interface for breakthrough attempts.
 * Different stages or techniques can implement different breakthrough logic.
 */
public interface BreakthroughStrategy {

    /**
     * Attempt a breakthrough for the player.
     *
     * @param player The player attempting breakthrough
     * @param data  The player's cultivation data
     * @return The breakthrough result
     */
    BreakthroughResult attempt(class_3222 player, CultivationData data);
}

package immortality.cultivation.event;

import immortality.cultivation.CultivationStage;

import net.minecraft.class_3222;

/**
 * Base interface for cultivation event listeners.
 * Implement this to handle cultivation-related events.
 */
public interface CultivationEventListener {

    /**
     * Called when a player successfully breaks through to a new stage.
     *
     * @param player The player who broke through
     * @param newStage The new cultivation stage achieved
     * @param flawed Whether the breakthrough was flawed
     */
    void onBreakthroughSuccess(class_3222 player, CultivationStage newStage, boolean flawed);

    /**
     * Called when a player fails a breakthrough attempt.
     *
     * @param player The player who failed
     * @param stage The player's current stage
     * @param severe Whether it was a severe failure (deviation)
     */
    void onBreakthroughFailure(class_3222 player, CultivationStage stage, boolean severe);

    /**
     * Called when a player's qi deviates.
     *
     * @param player The player experiencing deviation
     * @param deviationLevel The deviation level
     */
    void onQiDeviation(class_3222 player, double deviationLevel);
}

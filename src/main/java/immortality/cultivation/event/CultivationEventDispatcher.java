package immortality.cultivation.event;

import immortality.cultivation.CultivationStage;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_3222;

/**
 * Dispatches cultivation events to all registered listeners.
 * Use this to notify all listeners of cultivation-related events.
 *
 * <p>To add custom listeners, use {@link #registerListener(CultivationEventListener)}.
 */
public final class CultivationEventDispatcher {

    /**
     * Listeners run in registration order, the three defaults first. The list only grows; there is
     * no removal.
     */
    private static final List<CultivationEventListener> LISTENERS = new ArrayList<>();

    static {
        // Register default listeners
        LISTENERS.add(new SoundEffectListener());
        LISTENERS.add(new ParticleEffectListener());
        LISTENERS.add(new TribulationLightningListener());
    }

    private CultivationEventDispatcher() {}

    /**
     * Register a custom event listener.
     *
     * @param listener The listener to register
     */
    public static void registerListener(CultivationEventListener listener) {
        // Null is ignored, and a listener equal to one already present is not added again, so it
        // is never called twice per event.
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    /**
     * Dispatch a breakthrough success event to all listeners.
     *
     * @param player The player who succeeded
     * @param newStage The new cultivation stage
     * @param flawed Whether the breakthrough was flawed
     */
    public static void dispatchSuccess(class_3222 player, CultivationStage newStage, boolean flawed) {
        // An exception from one listener ends the loop, so later listeners miss that event.
        for (CultivationEventListener listener : LISTENERS) {
            listener.onBreakthroughSuccess(player, newStage, flawed);
        }
    }

    /**
     * Dispatch a breakthrough failure event to all listeners.
     *
     * @param player The player who failed
     * @param stage The player's current stage
     * @param severe Whether it was a severe failure
     */
    public static void dispatchFailure(class_3222 player, CultivationStage stage, boolean severe) {
        for (CultivationEventListener listener : LISTENERS) {
            listener.onBreakthroughFailure(player, stage, severe);
        }
    }

    /**
     * Dispatch a qi deviation event to all listeners.
     *
     * @param player The player experiencing deviation
     * @param deviationLevel The deviation level
     */
    public static void dispatchQiDeviation(class_3222 player, double deviationLevel) {
        // The level is passed through unchanged; the lightning listener acts only at 0.7 or above.
        for (CultivationEventListener listener : LISTENERS) {
            listener.onQiDeviation(player, deviationLevel);
        }
    }
}

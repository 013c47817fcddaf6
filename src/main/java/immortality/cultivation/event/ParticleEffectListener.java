/*
 * Spawns particles around the player for each cultivation event, using a different particle field
 * and different arguments for a clean success, a flawed success, a failure and qi deviation.
 */
package immortality.cultivation.event;

import immortality.cultivation.CultivationStage;

import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Listener that creates particle effects for cultivation events.
 */
public class ParticleEffectListener implements CultivationEventListener {

    @Override
    public void onBreakthroughSuccess(class_3222 player, CultivationStage newStage, boolean flawed) {
        // Particles are only sent when the player's world is a class_3218; otherwise the event
        // produces nothing.
        if (player.method_51469() instanceof class_3218 level) {
            // A flawed success uses field_11248 and a clean one uses field_11220. Both are placed
            // 1.0 above the player's second coordinate. They use larger arguments (40 and 0.5)
            // than failure (25 and 0.4) and deviation (15 and 0.4).
            level.method_65096(
                flawed ? class_2398.field_11248 : class_2398.field_11220,
                player.method_23317(), player.method_23318() + 1.0D, player.method_23321(),
                40,
                0.5D, 0.5D, 0.5D,
                0.15D
            );
        }
    }

    @Override
    public void onBreakthroughFailure(class_3222 player, CultivationStage stage, boolean severe) {
        if (player.method_51469() instanceof class_3218 level) {
            level.method_65096(
                class_2398.field_11251,
                player.method_23317(), player.method_23318() + 1.0D, player.method_23321(),
                25,
                0.4D, 0.4D, 0.4D,
                0.05D
            );
        }
    }

    @Override
    public void onQiDeviation(class_3222 player, double deviationLevel) {
        if (player.method_51469() instanceof class_3218 level) {
            level.method_65096(
                class_2398.field_11231,
                player.method_23317(), player.method_23318() + 1.0D, player.method_23321(),
                15,
                0.4D, 0.4D, 0.4D,
                0.1D
            );
        }
    }
}

/*
 * Plays a sound at the player's position for each cultivation event, passing null as the first
 * argument. Unlike the particle and lightning listeners, it does not check for class_3218 before
 * calling the world.
 */
package immortality.cultivation.event;

import immortality.cultivation.CultivationStage;

import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Listener that plays sound effects for cultivation events.
 */
public class SoundEffectListener implements CultivationEventListener {

    @Override
    public void onBreakthroughSuccess(class_3222 player, CultivationStage newStage, boolean flawed) {
        // The flawed flag is not used, so flawed and clean successes play the same sound.
        player.method_51469().method_8396(
            null,
            player.method_24515(),
            class_3417.field_15195,
            class_3419.field_15248,
            1.0F,
            1.0F
        );
    }

    @Override
    public void onBreakthroughFailure(class_3222 player, CultivationStage stage, boolean severe) {
        // severe is ignored. field_15075 is unwrapped with comp_349, while the other two
        // sounds are passed directly.
        player.method_51469().method_8396(
            null,
            player.method_24515(),
            class_3417.field_15075.comp_349(),
            class_3419.field_15248,
            1.0F,
            0.8F
        );
    }

    @Override
    public void onQiDeviation(class_3222 player, double deviationLevel) {
        // Deviation passes smaller final arguments (0.8F and 0.5F) than success and failure, and
        // deviationLevel does not change them.
        player.method_51469().method_8396(
            null,
            player.method_24515(),
            class_3417.field_14792,
            class_3419.field_15248,
            0.8F,
            0.5F
        );
    }
}

/*
 * Creates a bolt entity at the player's position on severe breakthrough failures and on qi
 * deviation of at least 0.7. It does nothing on success.
 */
package immortality.cultivation.event;

import immortality.cultivation.CultivationStage;

import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;

/**
 * Listener that handles tribulation lightning for severe breakthrough failures and strong qi deviation.
 */
public class TribulationLightningListener implements CultivationEventListener {

    @Override
    public void onBreakthroughSuccess(class_3222 player, CultivationStage newStage, boolean flawed) {
        // No lightning for success
    }

    @Override
    public void onBreakthroughFailure(class_3222 player, CultivationStage stage, boolean severe) {
        // Only a severe failure in a class_3218 world spawns a bolt. If method_5883 returns null,
        // the strike is skipped.
        if (severe && player.method_51469() instanceof class_3218 serverLevel) {
            class_1538 bolt = class_1299.field_6112.method_5883(serverLevel, class_3730.field_16462);
            if (bolt != null) {
                bolt.method_5814(player.method_23317(), player.method_23318(), player.method_23321());
                // Visual only: the strike does no damage
                bolt.method_29498(true);
                serverLevel.method_8649(bolt);
            }
        }
    }

    @Override
    public void onQiDeviation(class_3222 player, double deviationLevel) {
        // The threshold is inclusive: a deviation level of exactly 0.7 strikes, while 0.69 does
        // not. Unlike the bolt made for a failure, this one does not have method_29498 called on
        // it.
        if (deviationLevel >= 0.7D && player.method_51469() instanceof class_3218 serverLevel) {
            class_1538 bolt = class_1299.field_6112.method_5883(serverLevel, class_3730.field_16462);
            if (bolt != null) {
                bolt.method_5814(player.method_23317(), player.method_23318(), player.method_23321());
                serverLevel.method_8649(bolt);
            }
        }
    }
}

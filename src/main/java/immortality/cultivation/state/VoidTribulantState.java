/*
 * Highest flight multiplier, 4.0. After all inherited tick effects, it adds 2 qi each tick while
 * current qi is below maximum.
 */
package immortality.cultivation.state;

import immortality.cultivation.CultivationData;

import net.minecraft.class_3222;

public class VoidTribulantState extends NirvanaCleanserState {
    @Override
    public float getFlightSpeedMultiplier() {
        return 4.0f;
    }

    @Override
    public void onTick(class_3222 player, CultivationData data) {
        super.onTick(player, data);
        if (data.currentQi() < data.maxQi()) {
            data.addQi(2);
        }
    }
}

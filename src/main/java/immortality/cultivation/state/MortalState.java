/*
 * Baseline state with no abilities: no flight, a neutral 1.0 speed multiplier, no poison, wither
 * or fall immunity, and a tick hook that does nothing at all.
 */
package immortality.cultivation.state;

import immortality.cultivation.CultivationData;

import net.minecraft.class_3222;

public class MortalState implements CultivatorState {
    @Override
    public boolean canFly() {
        return false;
    }

    @Override
    public float getFlightSpeedMultiplier() {
        return 1.0f;
    }

    @Override
    public boolean isImmuneToPoisonAndWither() {
        return false;
    }

    @Override
    public boolean isImmuneToFallDamage() {
        return false;
    }

    @Override
    public void onTick(class_3222 player, CultivationData data) {
    }
}

/*
 * Declares the per-stage abilities that callers query (flight, flight speed, poison and wither
 * immunity, fall immunity) plus a per-tick hook.
 */
package immortality.cultivation.state;

import immortality.cultivation.CultivationData;

import net.minecraft.class_3222;

public interface CultivatorState {
    boolean canFly();

    float getFlightSpeedMultiplier();

    boolean isImmuneToPoisonAndWither();

    boolean isImmuneToFallDamage();

    void onTick(class_3222 player, CultivationData data);
}

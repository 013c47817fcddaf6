package immortality.cultivation.state;

import immortality.cultivation.CultivationData;

import net.minecraft.class_3222;

public class AscendantState extends NascentSoulState {
    @Override
    public boolean canFly() {
        return true;
    }

    @Override
    public float getFlightSpeedMultiplier() {
        return 1.5f;
    }

    @Override
    public void onTick(class_3222 player, CultivationData data) {
        // Calling super keeps the inherited hidden status effect applied.
        super.onTick(player, data);

        // Grant the flight ability and sync it, unless the game mode already governs flight
        if (!player.method_31549().field_7478 && !player.method_68878() && !player.method_7325()) {
            // Set only when false, so the sync below runs only then, not every tick.
            player.method_31549().field_7478 = true;
            player.method_7355();
        }
    }
}

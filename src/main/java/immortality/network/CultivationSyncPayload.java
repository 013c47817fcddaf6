package immortality.network;

import immortality.Immortality;
import immortality.cultivation.CultivationData;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Server to client: the player's cultivation data, and the screen to open with it.
 * screen: "" (only sync), "manual", "techniques", "effects" or "research".
 * data: a copy of the player's CultivationData (stage, qi, purity, stability, deviation, body,
 * manual, focus, cooldown, selected technique, techniques, insights, researches).
 */
public record CultivationSyncPayload(String screen, CultivationData data) implements class_8710 {
    public static final class_8710.class_9154<CultivationSyncPayload> ID = new class_8710.class_9154<>(Immortality.id("cultivation_sync"));
    public static final class_9139<class_9129, CultivationSyncPayload> CODEC = class_9139.method_56437(
        (buf, payload) -> payload.write(buf), CultivationSyncPayload::read
    );

    private void write(class_9129 buf) {
        buf.method_10814(this.screen);
        this.data.write(buf);
    }

    private static CultivationSyncPayload read(class_9129 buf) {
        return new CultivationSyncPayload(buf.method_19772(), CultivationData.read(buf));
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

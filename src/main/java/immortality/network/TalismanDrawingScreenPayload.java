/*
 * Carries one float from server to client, the brush multiplier. A single float stream codec
 * writes and reads it, and the id pairs the payload with its receiver.
 */
package immortality.network;

import immortality.Immortality;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Server to client: open the talisman drawing screen for a brush of the given multiplier.
 */
public record TalismanDrawingScreenPayload(float brushMultiplier) implements class_8710 {
    public static final class_8710.class_9154<TalismanDrawingScreenPayload> ID = new class_8710.class_9154<>(Immortality.id("talisman_drawing_screen"));
    /**
     * Encodes only the brushMultiplier component as a float, so any new record component would
     * need a codec that names it too.
     */
    public static final class_9139<class_9129, TalismanDrawingScreenPayload> CODEC = class_9139.method_56434(
            class_9135.field_48552, TalismanDrawingScreenPayload::brushMultiplier,
            TalismanDrawingScreenPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

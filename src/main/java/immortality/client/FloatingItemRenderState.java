package immortality.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10444;
import net.minecraft.class_11954;

/**
 * Render state for the floating item display.
 * Contains the item render state and the age used for animations.
 */
@Environment(EnvType.CLIENT)
public class FloatingItemRenderState extends class_11954 {
    public final class_10444 itemState = new class_10444();
    /**
     * World time plus partial tick; it drives both hover and spin, and stays 0 without a world.
     */
    public float age;
}

/*
 * Client-only accessor interface that exposes two fields of class_10444: an array of
 * class_10444.class_10446 entries and an int count that pairs with it.
 */
package immortality.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10444;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_10444.class)
public interface ItemStackRenderStateMixin {
    @Accessor("field_55340")
    class_10444.class_10446[] immortality_getLayers();

    @Accessor("field_55339")
    int immortality_getActiveLayerCount();
}

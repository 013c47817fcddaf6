/*
 * Mixin applies this interface to the nested layer render-state class, so an instance cast to it
 * can read four of its fields. Each accessor reads the field named in its annotation.
 */
package immortality.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10444;
import net.minecraft.class_1921;
import net.minecraft.class_804;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_10444.class_10446.class)
public interface LayerRenderStateMixin {
    @Accessor("renderLayer")
    class_1921 immortality_getRenderType();

    @Accessor("glint")
    class_10444.class_10445 immortality_getFoilType();

    /**
     * Returns the array itself as the field holds it.
     */
    @Accessor("tints")
    int[] immortality_getTintLayers();

    @Accessor("transform")
    class_804 immortality_getTransform();
}

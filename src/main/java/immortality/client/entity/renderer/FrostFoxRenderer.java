/*
 * Renders the frost fox with the model baked from FrostFoxModel.LAYER_LOCATION and one fixed
 * texture.
 */
package immortality.client.entity.renderer;

import immortality.Immortality;
import immortality.client.entity.model.FrostFoxModel;
import immortality.entity.FrostFoxEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_10042;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_927;

@Environment(EnvType.CLIENT)
public class FrostFoxRenderer extends class_927<FrostFoxEntity, class_10042, FrostFoxModel> {
    private static final class_2960 TEXTURE = Immortality.id("textures/entity/frost_fox.png");

    public FrostFoxRenderer(class_5617.class_5618 context) {
        // Uses a shadow radius of 0.5, smaller than the 0.6 given to several sibling renderers.
        super(context, new FrostFoxModel(context.method_32167(FrostFoxModel.LAYER_LOCATION)), 0.5f);
    }

    @Override
    public class_10042 method_55269() {
        return new class_10042();
    }

    public class_2960 method_3885(class_10042 state) {
        return TEXTURE;
    }

    /**
     * Casts down to class_10042, the type method_55269 creates, then defers to method_55832; a
     * different state type would fail the cast.
     */
    protected float method_55831(class_10017 renderState) {
        return super.method_55832((class_10042) renderState);
    }
}

/*
 * Renders the void beast with the VoidBeastModel baked under its LAYER_LOCATION and one texture
 * for all states.
 */
package immortality.client.entity.renderer;

import immortality.Immortality;
import immortality.client.entity.model.VoidBeastModel;
import immortality.entity.VoidBeastEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_10042;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_927;

@Environment(EnvType.CLIENT)
public class VoidBeastRenderer extends class_927<VoidBeastEntity, class_10042, VoidBeastModel> {
    private static final class_2960 TEXTURE = Immortality.id("textures/entity/void_beast.png");

    public VoidBeastRenderer(class_5617.class_5618 context) {
        // Passes a shadow radius of 0.6.
        super(context, new VoidBeastModel(context.method_32167(VoidBeastModel.LAYER_LOCATION)), 0.6f);
    }

    @Override
    public class_10042 method_55269() {
        return new class_10042();
    }

    public class_2960 method_3885(class_10042 state) {
        return TEXTURE;
    }

    /**
     * method_55269 only builds class_10042, so this cast holds for its states; any other type
     * would throw ClassCastException before method_55832.
     */
    protected float method_55831(class_10017 renderState) {
        return super.method_55832((class_10042) renderState);
    }
}

/*
 * Renders the spirit beast using the model baked from SpiritBeastModel.LAYER_LOCATION and a
 * texture that ignores the state.
 */
package immortality.client.entity.renderer;

import immortality.Immortality;
import immortality.client.entity.model.SpiritBeastModel;
import immortality.entity.SpiritBeastEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_10042;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_927;

@Environment(EnvType.CLIENT)
public class SpiritBeastRenderer extends class_927<SpiritBeastEntity, class_10042, SpiritBeastModel> {
    private static final class_2960 TEXTURE = Immortality.id("textures/entity/spirit_beast.png");

    public SpiritBeastRenderer(class_5617.class_5618 context) {
        // The final argument, 0.6, sets the shadow radius.
        super(context, new SpiritBeastModel(context.method_32167(SpiritBeastModel.LAYER_LOCATION)), 0.6f);
    }

    @Override
    public class_10042 method_55269() {
        return new class_10042();
    }

    public class_2960 method_3885(class_10042 state) {
        return TEXTURE;
    }

    /**
     * Casts the general state to class_10042, which method_55269 always supplies, and delegates to
     * method_55832; other state types would throw ClassCastException.
     */
    protected float method_55831(class_10017 renderState) {
        return super.method_55832((class_10042) renderState);
    }
}

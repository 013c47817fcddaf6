/*
 * Draws the immortal remnant soul using the model baked from
 * ImmortalRemnantSoulModel.LAYER_LOCATION, returning the same texture for every render state.
 */
package immortality.client.entity.renderer;

import immortality.Immortality;
import immortality.client.entity.model.ImmortalRemnantSoulModel;
import immortality.entity.ImmortalRemnantSoulEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_10042;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_927;

@Environment(EnvType.CLIENT)
public class ImmortalRemnantSoulRenderer extends class_927<ImmortalRemnantSoulEntity, class_10042, ImmortalRemnantSoulModel> {
    private static final class_2960 TEXTURE = Immortality.id("textures/entity/immortal_remnant_soul.png");

    public ImmortalRemnantSoulRenderer(class_5617.class_5618 context) {
        // The model is baked from the context at construction, and 0.5 sets the shadow radius.
        super(context, new ImmortalRemnantSoulModel(context.method_32167(ImmortalRemnantSoulModel.LAYER_LOCATION)), 0.5f);
    }

    @Override
    public class_10042 method_55269() {
        return new class_10042();
    }

    public class_2960 method_3885(class_10042 state) {
        return TEXTURE;
    }

    /**
     * Relies on method_55269 only producing class_10042; the downcast would throw
     * ClassCastException for any other class_10017 before method_55832 runs.
     */
    protected float method_55831(class_10017 renderState) {
        return super.method_55832((class_10042) renderState);
    }
}

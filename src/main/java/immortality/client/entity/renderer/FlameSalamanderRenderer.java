/*
 * Renders the flame salamander using the model baked from FlameSalamanderModel.LAYER_LOCATION and
 * a single texture, whatever the state holds.
 */
package immortality.client.entity.renderer;

import immortality.Immortality;
import immortality.client.entity.model.FlameSalamanderModel;
import immortality.entity.FlameSalamanderEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_10042;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_927;

@Environment(EnvType.CLIENT)
public class FlameSalamanderRenderer extends class_927<FlameSalamanderEntity, class_10042, FlameSalamanderModel> {
    private static final class_2960 TEXTURE = Immortality.id("textures/entity/flame_salamander.png");

    public FlameSalamanderRenderer(class_5617.class_5618 context) {
        // The final argument, 0.6, is the shadow radius passed to the superclass.
        super(context, new FlameSalamanderModel(context.method_32167(FlameSalamanderModel.LAYER_LOCATION)), 0.6f);
    }

    @Override
    public class_10042 method_55269() {
        return new class_10042();
    }

    public class_2960 method_3885(class_10042 state) {
        return TEXTURE;
    }

    /**
     * The cast only holds because method_55269 produces class_10042 states; any other subtype of
     * class_10017 would throw ClassCastException here.
     */
    protected float method_55831(class_10017 renderState) {
        return super.method_55832((class_10042) renderState);
    }
}

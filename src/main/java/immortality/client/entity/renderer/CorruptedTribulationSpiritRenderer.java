/*
 * Draws the corrupted tribulation spirit with the model baked from
 * CorruptedTribulationSpiritModel.LAYER_LOCATION, one fixed texture for every state, and a shadow
 * radius of 0.6.
 */
package immortality.client.entity.renderer;

import immortality.Immortality;
import immortality.client.entity.model.CorruptedTribulationSpiritModel;
import immortality.entity.CorruptedTribulationSpiritEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_10042;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_927;

@Environment(EnvType.CLIENT)
public class CorruptedTribulationSpiritRenderer extends class_927<CorruptedTribulationSpiritEntity, class_10042, CorruptedTribulationSpiritModel> {
    private static final class_2960 TEXTURE = Immortality.id("textures/entity/corrupted_tribulation_spirit.png");

    public CorruptedTribulationSpiritRenderer(class_5617.class_5618 context) {
        super(context, new CorruptedTribulationSpiritModel(context.method_32167(CorruptedTribulationSpiritModel.LAYER_LOCATION)), 0.6f);
    }

    /**
     * Hands out a new class_10042 on each call, which is the type method_55831 depends on when it
     * casts.
     */
    @Override
    public class_10042 method_55269() {
        return new class_10042();
    }

    public class_2960 method_3885(class_10042 state) {
        return TEXTURE;
    }

    /**
     * Narrows the general state to class_10042 before delegating to method_55832; a state of any
     * other type would throw ClassCastException.
     */
    protected float method_55831(class_10017 renderState) {
        return super.method_55832((class_10042) renderState);
    }
}

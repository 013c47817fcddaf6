/*
 * Draws the tribulation lord with the model baked from TribulationLordModel.LAYER_LOCATION and one
 * fixed texture for every state.
 */
package immortality.client.entity.renderer;

import immortality.Immortality;
import immortality.client.entity.model.TribulationLordModel;
import immortality.entity.TribulationLordEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_10042;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_927;

@Environment(EnvType.CLIENT)
public class TribulationLordRenderer extends class_927<TribulationLordEntity, class_10042, TribulationLordModel> {
    private static final class_2960 TEXTURE = Immortality.id("textures/entity/tribulation_lord.png");

    public TribulationLordRenderer(class_5617.class_5618 context) {
        // The largest shadow radius here, 1.2, is passed along with the baked model.
        super(context, new TribulationLordModel(context.method_32167(TribulationLordModel.LAYER_LOCATION)), 1.2f);
    }

    @Override
    public class_10042 method_55269() {
        return new class_10042();
    }

    public class_2960 method_3885(class_10042 state) {
        return TEXTURE;
    }

    /**
     * Downcasts to class_10042, matching what method_55269 creates, before calling method_55832; a
     * state of another class_10017 subtype would fail the cast.
     */
    protected float method_55831(class_10017 renderState) {
        return super.method_55832((class_10042) renderState);
    }
}

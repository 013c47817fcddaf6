/*
 * Renders the jade automaton with the model baked from JadeAutomatonModel.LAYER_LOCATION and one
 * texture for all states.
 */
package immortality.client.entity.renderer;

import immortality.Immortality;
import immortality.client.entity.model.JadeAutomatonModel;
import immortality.entity.JadeAutomatonEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_10042;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_927;

@Environment(EnvType.CLIENT)
public class JadeAutomatonRenderer extends class_927<JadeAutomatonEntity, class_10042, JadeAutomatonModel> {
    private static final class_2960 TEXTURE = Immortality.id("textures/entity/jade_automaton.png");

    public JadeAutomatonRenderer(class_5617.class_5618 context) {
        // A shadow radius of 0.9 gives this entity a wider shadow than the 0.5 and 0.6 renderers.
        super(context, new JadeAutomatonModel(context.method_32167(JadeAutomatonModel.LAYER_LOCATION)), 0.9f);
    }

    @Override
    public class_10042 method_55269() {
        return new class_10042();
    }

    public class_2960 method_3885(class_10042 state) {
        return TEXTURE;
    }

    /**
     * The downcast is sound only for states built by method_55269; anything else would throw
     * ClassCastException before method_55832 is reached.
     */
    protected float method_55831(class_10017 renderState) {
        return super.method_55832((class_10042) renderState);
    }
}

// Stand-in for Fabric API's EntityModelLayerRegistry: fills the model layers renderers read.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_5601;
import net.minecraft.class_5607;
import net.minecraft.class_5617;

public final class EntityModelLayerRegistry {
    public static void registerModelLayer(class_5601 modelLayer, TexturedModelDataProvider provider) {
        class_5617.class_5618.LAYERS.put(modelLayer, provider.createModelData());
    }

    public interface TexturedModelDataProvider {
        class_5607 createModelData();
    }
}

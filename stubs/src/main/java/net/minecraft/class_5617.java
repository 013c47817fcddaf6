// Stand-in for Minecraft's EntityRendererFactory (intermediary class_5617).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T, ?> create(class_5618 context);

    class class_5618 {
        // The model layers, filled by Fabric's EntityModelLayerRegistry.
        public static final Map<class_5601, class_5607> LAYERS = new HashMap<>();

        public class_630 method_32167(class_5601 layer) {
            class_5607 data = LAYERS.get(layer);
            if (data == null) throw new IllegalArgumentException("No model for layer " + layer);
            return data.method_32109();
        }
    }
}

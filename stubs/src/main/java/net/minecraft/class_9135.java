// Stand-in for Minecraft's PacketCodecs (intermediary class_9135).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public interface class_9135 {
    class_9139<class_2540, Integer> field_48550 = class_9139.method_56437(class_2540::method_10804, class_2540::method_10816);
    class_9139<class_2540, Float> field_48552 = class_9139.method_56437(class_2540::writeFloat, class_2540::readFloat);
    class_9139<class_2540, String> field_48554 = class_9139.method_56437(class_2540::method_10814, class_2540::method_19772);

    static <B extends class_2540, V> class_9139.class_9140<B, V, List<V>> method_56363() {
        return codec -> class_9139.method_56437((buf, list) -> {
            buf.method_10804(list.size());
            for (V value : list) codec.encode(buf, value);
        }, buf -> {
            List<V> list = new ArrayList<>();
            for (int n = buf.method_10816(); n > 0; n--) list.add(codec.decode(buf));
            return list;
        });
    }
}

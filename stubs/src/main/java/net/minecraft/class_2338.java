// Stand-in for Minecraft's BlockPos (intermediary class_2338).
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.List;

public class class_2338 extends class_2382 {
    public static final Codec<class_2338> field_25064 = Codec.INT.listOf().xmap(l -> new class_2338(l.get(0), l.get(1), l.get(2)),
            p -> List.of(p.method_10263(), p.method_10264(), p.method_10260()));
    /**
     * Writes three four-byte ints, whereas Minecraft packs the position into one long.
     */
    public static final class_9139<class_2540, class_2338> field_48404 = class_9139.method_56437(
            (buf, p) -> buf.writeInt(p.method_10263()).writeInt(p.method_10264()).writeInt(p.method_10260()),
            buf -> new class_2338(buf.readInt(), buf.readInt(), buf.readInt()));

    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz);
    }

    public class_2338 method_10074() {
        return method_10069(0, -1, 0);
    }

    public class_2338 method_10086(int distance) {
        return method_10069(0, distance, 0);
    }
}

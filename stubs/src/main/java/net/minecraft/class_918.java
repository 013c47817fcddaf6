// Stand-in for Minecraft's ItemRenderer (intermediary class_918): records the items drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class class_918 {
    // Stand-in: each draw, "item <id> y=<height> angle=<degrees about y>", for the console host to print.
    public static final List<String> drawn = new ArrayList<>();

    public static void method_62476(class_811 displayContext, class_4587 matrices, class_4597 vertexConsumers,
            int light, int overlay, int[] tints, List<class_777> quads, class_1921 layer, class_10444.class_10445 glint) {
        class_4587.class_4665 at = matrices.method_23760();
        drawn.add(String.format(Locale.ROOT, "item %s y=%.2f angle=%.1f", class_7923.field_41178.method_10221(quads.get(0).item), at.y, (at.angle % 360 + 360) % 360));
    }
}

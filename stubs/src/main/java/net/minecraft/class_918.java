// Stand-in for Minecraft's ItemRenderer (intermediary class_918).
package net.minecraft;

import java.util.List;

public class class_918 {
    public static void method_62476(class_811 displayContext, class_4587 matrices, class_4597 vertexConsumers,
            int light, int overlay, int[] tints, List<class_777> quads, class_1921 layer, class_10444.class_10445 glint) {
    }
}

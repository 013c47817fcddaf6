/*
 * Client-only model of a flying creature. createBodyLayer builds a named tree of head, body and
 * wing boxes, and the constructor fetches those parts by the same names. method_2819 runs the
 * parent update, then flaps the two wings as mirror images from one state value.
 */
package immortality.client.entity.model;

import immortality.Immortality;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10042;
import net.minecraft.class_5601;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

@Environment(EnvType.CLIENT)
public class CorruptedTribulationSpiritModel extends class_583<class_10042> {
    public static final class_5601 LAYER_LOCATION =
            new class_5601(Immortality.id("corrupted_tribulation_spirit"), "main");

    private final class_630 head;
    private final class_630 body;
    private final class_630 rightWing;
    private final class_630 leftWing;

    /**
     * Each lookup uses the exact name given in createBodyLayer, so renaming a part there without
     * renaming it here means the lookup no longer finds it.
     */
    public CorruptedTribulationSpiritModel(class_630 root) {
        super(root);

        this.head = root.method_32086("head");
        this.body = root.method_32086("body");
        this.rightWing = root.method_32086("right_wing");
        this.leftWing = root.method_32086("left_wing");
    }

    public static class_5607 createBodyLayer() {
        class_5609 meshDefinition = new class_5609();
        // Each wing box grows outward from its pivot. The right wing box spans x from -12 to 0
        // around a pivot at x -4, so it reaches out to x -16, and the left wing mirrors it out to
        // x 16.
        class_5610 root = meshDefinition.method_32111();

        // Head - 6x6x6
        root.method_32117("head", class_5606.method_32108()
                        .method_32101(0, 0)
                        .method_32098(-3.0F, -3.0F, -3.0F, 6.0F, 6.0F, 6.0F, new class_5605(0.0F)),
                class_5603.method_32090(0.0F, 12.0F, -4.0F));

        // Body - 8x5x10
        root.method_32117("body", class_5606.method_32108()
                        .method_32101(0, 12)
                        .method_32098(-4.0F, -3.0F, -4.0F, 8.0F, 5.0F, 10.0F, new class_5605(0.0F)),
                class_5603.method_32090(0.0F, 13.0F, 0.0F));

        // Right Wing - 12x1x8
        // rotateAngleZ = 0 means horizontal
        root.method_32117("right_wing", class_5606.method_32108()
                        .method_32101(26, 0)
                        .method_32098(-12.0F, 0.0F, -3.0F, 12.0F, 1.0F, 8.0F, new class_5605(0.0F)),
                class_5603.method_32090(-4.0F, 12.0F, -1.0F));

        // Left Wing - 12x1x8
        // rotateAngleZ = 0 means horizontal
        root.method_32117("left_wing", class_5606.method_32108()
                        .method_32101(26, 0)
                        .method_32098(0.0F, 0.0F, -3.0F, 12.0F, 1.0F, 8.0F, new class_5605(0.0F)),
                class_5603.method_32090(4.0F, 12.0F, -1.0F));

        // The UV offsets above are laid out in a 64 by 64 texture, and both wings use offset 26,0,
        // so they draw the same texture region.
        return class_5607.method_32110(meshDefinition, 64, 64);
    }

    @Override
    public void method_2819(class_10042 state) {
        super.method_2819(state);

        // The two angles are exact negatives, so the wings always rotate in opposite directions.
        // sin keeps each within ±0.4 radians, and the 0.3 factor makes one full flap take about 21
        // units of the state value (2π / 0.3).
        this.rightWing.field_3674 = (float) Math.sin(state.field_53328 * 0.3F) * 0.4F;
        this.leftWing.field_3674 = (float) -Math.sin(state.field_53328 * 0.3F) * 0.4F;
    }

}

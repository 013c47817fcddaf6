/*
 * Builds and animates the remnant soul's mesh on a 64x64 texture: a head, a body and two arms, all
 * fixed to the root. The constructor keeps the two arm parts by name, and each animation update
 * tilts them forward with a slow, small sway.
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

/**
 * A legless humanoid spirit: head -8 to 0, a long body 0 to 20 trailing off above the ground, and
 * arms reaching forward.
 */
@Environment(EnvType.CLIENT)
public class ImmortalRemnantSoulModel extends class_583<class_10042> {
    public static final class_5601 LAYER_LOCATION = new class_5601(Immortality.id("immortal_remnant_soul"), "main");

    private final class_630 rightArm;
    private final class_630 leftArm;

    /**
     * The names looked up here must match the part names createBodyLayer gives, or the lookup
     * fails.
     */
    public ImmortalRemnantSoulModel(class_630 root) {
        super(root);
        this.rightArm = root.method_32086("right_arm");
        this.leftArm = root.method_32086("left_arm");
    }

    public static class_5607 createBodyLayer() {
        class_5609 mesh = new class_5609();
        class_5610 root = mesh.method_32111();

        // Head and body share pivot y=0, so the head spans -8 to 0 and the body hangs from 0 to
        // 20, with no legs below it.
        root.method_32117("head", class_5606.method_32108()
                .method_32101(0, 0)
                .method_32098(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new class_5605(0.0F)),
                class_5603.method_32090(0.0F, 0.0F, 0.0F));

        root.method_32117("body", class_5606.method_32108()
                .method_32101(0, 16)
                .method_32098(-4.0F, 0.0F, -2.0F, 8.0F, 20.0F, 4.0F, new class_5605(0.0F)),
                class_5603.method_32090(0.0F, 0.0F, 0.0F));

        // Both arms share the texture region at (32,0), 16x16 pixels right of the head's 32x16.
        // Pivoted at y=2 with boxes from -2 to 10, they span 0 to 12. Right covers x -8 to -4 and
        // left 4 to 8, flush with the body's ±4.
        root.method_32117("right_arm", class_5606.method_32108()
                .method_32101(32, 0)
                .method_32098(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new class_5605(0.0F)),
                class_5603.method_32090(-5.0F, 2.0F, 0.0F));

        root.method_32117("left_arm", class_5606.method_32108()
                .method_32101(32, 0)
                .method_32098(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, new class_5605(0.0F)),
                class_5603.method_32090(5.0F, 2.0F, 0.0F));

        return class_5607.method_32110(mesh, 64, 64);
    }

    @Override
    public void method_2819(class_10042 state) {
        super.method_2819(state);
        // Arms held out in front (-1.4 rad), drifting out of step with each other over time.
        rightArm.field_3654 = -1.4f + (float) Math.sin(state.field_53328 * 0.1f) * 0.1f;
        leftArm.field_3654 = -1.4f + (float) Math.cos(state.field_53328 * 0.1f) * 0.1f;
    }
}

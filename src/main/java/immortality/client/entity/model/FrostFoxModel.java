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
 * A small fox: a 6x6x12 body at 12 to 18 on legs 18 to 24, the head at the front and the tail
 * reaching back.
 */
@Environment(EnvType.CLIENT)
public class FrostFoxModel extends class_583<class_10042> {
    public static final class_5601 LAYER_LOCATION = new class_5601(Immortality.id("frost_fox"), "main");

    private final class_630 rightHindLeg;
    private final class_630 leftHindLeg;
    private final class_630 rightFrontLeg;
    private final class_630 leftFrontLeg;

    public FrostFoxModel(class_630 root) {
        super(root);
        this.rightHindLeg = root.method_32086("right_hind_leg");
        this.leftHindLeg = root.method_32086("left_hind_leg");
        this.rightFrontLeg = root.method_32086("right_front_leg");
        this.leftFrontLeg = root.method_32086("left_front_leg");
    }

    public static class_5607 createBodyLayer() {
        class_5609 mesh = new class_5609();
        class_5610 root = mesh.method_32111();

        root.method_32117("body", class_5606.method_32108()
                .method_32101(0, 0)
                .method_32098(-3.0F, -3.0F, -6.0F, 6.0F, 6.0F, 12.0F, new class_5605(0.0F)),
                class_5603.method_32090(0.0F, 15.0F, 0.0F));

        root.method_32117("head", class_5606.method_32108()
                .method_32101(0, 18)
                .method_32098(-3.0F, -3.0F, -5.0F, 6.0F, 6.0F, 5.0F, new class_5605(0.0F)),
                class_5603.method_32090(0.0F, 13.0F, -6.0F));

        root.method_32117("tail", class_5606.method_32108()
                .method_32101(0, 29)
                .method_32098(-1.5F, -1.5F, 0.0F, 3.0F, 3.0F, 8.0F, new class_5605(0.0F)),
                class_5603.method_32090(0.0F, 14.0F, 6.0F));

        // The four legs share the pixels at (22,18).
        addLeg(root, "right_hind_leg", -2.0F, 4.0F);
        addLeg(root, "left_hind_leg", 2.0F, 4.0F);
        addLeg(root, "right_front_leg", -2.0F, -4.0F);
        addLeg(root, "left_front_leg", 2.0F, -4.0F);

        return class_5607.method_32110(mesh, 64, 64);
    }

    private static void addLeg(class_5610 root, String name, float x, float z) {
        root.method_32117(name, class_5606.method_32108()
                .method_32101(22, 18)
                .method_32098(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F, new class_5605(0.0F)),
                class_5603.method_32090(x, 18.0F, z));
    }

    @Override
    public void method_2819(class_10042 state) {
        super.method_2819(state);
        float walkPos = state.field_53450;
        float walkSpeed = state.field_53451;

        // Diagonal legs move together: right hind with left front, left hind with right front.
        rightHindLeg.field_3654 = (float) Math.cos(walkPos * 0.6662f) * 1.4f * walkSpeed;
        leftFrontLeg.field_3654 = (float) Math.cos(walkPos * 0.6662f) * 1.4f * walkSpeed;
        leftHindLeg.field_3654 = (float) Math.cos(walkPos * 0.6662f + (float) Math.PI) * 1.4f * walkSpeed;
        rightFrontLeg.field_3654 = (float) Math.cos(walkPos * 0.6662f + (float) Math.PI) * 1.4f * walkSpeed;
    }
}

package immortality.client.entity.model;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10042;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

/**
 * The four walking legs shared by the four-legged beasts.
 */
@Environment(EnvType.CLIENT)
abstract class QuadrupedBeastModel extends class_583<class_10042> {
    private final class_630 rightHindLeg;
    private final class_630 leftHindLeg;
    private final class_630 rightFrontLeg;
    private final class_630 leftFrontLeg;

    QuadrupedBeastModel(class_630 root) {
        super(root);
        this.rightHindLeg = root.method_32086("right_hind_leg");
        this.leftHindLeg = root.method_32086("left_hind_leg");
        this.rightFrontLeg = root.method_32086("right_front_leg");
        this.leftFrontLeg = root.method_32086("left_front_leg");
    }

    /**
     * The four legs share the pixels at (u,v). Each is a size x height x size box hanging from
     * pivot y, at x=±x and z=±z.
     */
    static void addLegs(class_5610 root, int u, int v, float size, float height, float x, float y, float z) {
        String[] names = {"right_hind_leg", "left_hind_leg", "right_front_leg", "left_front_leg"};
        for (int i = 0; i < 4; i++) {
            root.method_32117(names[i], class_5606.method_32108()
                    .method_32101(u, v)
                    .method_32098(-size / 2, 0.0F, -size / 2, size, height, size, new class_5605(0.0F)),
                    class_5603.method_32090(i % 2 == 0 ? -x : x, y, i < 2 ? z : -z));
        }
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

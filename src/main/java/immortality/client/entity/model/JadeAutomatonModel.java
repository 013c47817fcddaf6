/*
 * Client-only model of a large humanoid. createBodyLayer lays out a head, body, two arms and two
 * legs as named boxes, and the constructor fetches the same parts by those names. method_2819 runs
 * the parent update, then swings the arms and legs from the walk position and speed in the state,
 * with each arm moving against the leg on its own side.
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
public class JadeAutomatonModel extends class_583<class_10042> {
    public static final class_5601 LAYER_LOCATION =
            new class_5601(Immortality.id("jade_automaton"), "main");

    private final class_630 head;
    private final class_630 body;
    private final class_630 rightArm;
    private final class_630 leftArm;
    private final class_630 rightLeg;
    private final class_630 leftLeg;

    /**
     * The lookup names must match those in createBodyLayer exactly, or the parts are not found.
     */
    public JadeAutomatonModel(class_630 root) {
        super(root);

        this.head = root.method_32086("head");
        this.body = root.method_32086("body");
        this.rightArm = root.method_32086("right_arm");
        this.leftArm = root.method_32086("left_arm");
        this.rightLeg = root.method_32086("right_leg");
        this.leftLeg = root.method_32086("left_leg");
    }

    public static class_5607 createBodyLayer() {
        class_5609 meshDefinition = new class_5609();
        // The head box runs from y -17 to -7, sitting on the body at -7 to 7, and the legs run
        // from their pivot at y 8 down to 24. The right arm spans x -15 to -9 and the left arm
        // spans 9 to 15, so each touches a body edge at ±9.
        class_5610 root = meshDefinition.method_32111();

        // Head - 8x10x8, offset at y=-7
        root.method_32117("head", class_5606.method_32108()
                        .method_32101(0, 0)
                        .method_32098(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, new class_5605(0.0F)),
                class_5603.method_32090(0.0F, -7.0F, 0.0F));

        // Body - 18x14x11, offset at y=0
        root.method_32117("body", class_5606.method_32108()
                        .method_32101(0, 18)
                        .method_32098(-9.0F, -7.0F, -6.0F, 18.0F, 14.0F, 11.0F, new class_5605(0.0F)),
                class_5603.method_32090(0.0F, 0.0F, 0.0F));

        // Right Arm - 6x16x6
        root.method_32117("right_arm", class_5606.method_32108()
                        .method_32101(60, 21)
                        .method_32098(-5.0F, -2.0F, -3.0F, 6.0F, 16.0F, 6.0F, new class_5605(0.0F)),
                class_5603.method_32090(-10.0F, -5.0F, 0.0F));

        // Left Arm - 6x16x6
        root.method_32117("left_arm", class_5606.method_32108()
                        .method_32101(60, 21)
                        .method_32098(-1.0F, -2.0F, -3.0F, 6.0F, 16.0F, 6.0F, new class_5605(0.0F)),
                class_5603.method_32090(10.0F, -5.0F, 0.0F));

        // Right Leg - 6x16x5
        root.method_32117("right_leg", class_5606.method_32108()
                        .method_32101(37, 0)
                        .method_32098(-3.5F, 0.0F, -3.0F, 6.0F, 16.0F, 5.0F, new class_5605(0.0F)),
                class_5603.method_32090(-4.0F, 8.0F, 0.0F));

        // Left Leg - 6x16x5
        root.method_32117("left_leg", class_5606.method_32108()
                        .method_32101(60, 0)
                        .method_32098(-2.5F, 0.0F, -3.0F, 6.0F, 16.0F, 5.0F, new class_5605(0.0F)),
                class_5603.method_32090(4.0F, 8.0F, 0.0F));

        // The UV offsets above are laid out in a 128 by 64 texture. Both arms use offset 60,21 and
        // so share one texture region, while each leg has its own.
        return class_5607.method_32110(meshDefinition, 128, 64);
    }

    @Override
    public void method_2819(class_10042 state) {
        super.method_2819(state);

        float walkPos = state.field_53450;
        float walkSpeed = state.field_53451;

        // Adding π inverts the cosine, so each arm is the exact negative of the leg on its side
        // and of the other arm. The swing reaches at most 1.4 × walkSpeed radians either way, so
        // at walkSpeed 0 every limb rests at 0. One full stride takes 2π / 0.6662 ≈ 9.4 units of
        // walkPos.
        this.rightArm.field_3654 = (float) Math.cos(walkPos * 0.6662F + (float) Math.PI) * 1.4F * walkSpeed;
        this.leftArm.field_3654 = (float) Math.cos(walkPos * 0.6662F) * 1.4F * walkSpeed;

        this.rightLeg.field_3654 = (float) Math.cos(walkPos * 0.6662F) * 1.4F * walkSpeed;
        this.leftLeg.field_3654 = (float) Math.cos(walkPos * 0.6662F + (float) Math.PI) * 1.4F * walkSpeed;
    }

}

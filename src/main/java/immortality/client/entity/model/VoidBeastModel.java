/*
 * Defines a six-part humanoid model for the void beast and swings its limbs as it walks.
 * createBodyLayer builds the part tree and texture layout. The constructor then fetches those
 * parts by name from the baked root. method_2819 rewrites the four limb angles from the walk
 * values in each render state.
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
public class VoidBeastModel extends class_583<class_10042> {
    /**
     * VoidBeastRenderer asks its context for the part baked under this key and hands that root to
     * the constructor.
     */
    public static final class_5601 LAYER_LOCATION = new class_5601(
            Immortality.id("void_beast"), "main"
    );

    private final class_630 head;
    private final class_630 body;
    private final class_630 rightArm;
    private final class_630 leftArm;
    private final class_630 rightLeg;
    private final class_630 leftLeg;

    /**
     * Each name looked up here must exactly match a name added in createBodyLayer, or the root has
     * no such child to return.
     */
    public VoidBeastModel(class_630 root) {
        super(root);
        this.head = root.method_32086("head");
        this.body = root.method_32086("body");
        this.rightArm = root.method_32086("right_arm");
        this.leftArm = root.method_32086("left_arm");
        this.rightLeg = root.method_32086("right_leg");
        this.leftLeg = root.method_32086("left_leg");
    }

    /**
     * Parts hang off the root at pivots in model units, with y growing downward. The head box
     * rises 6 above its pivot at 6, so it spans y 0 to 6. The body spans 6 to 16, and the legs run
     * from 16 to 24. The arm boxes reach outward from pivots at x ±3, so they sit flush on the
     * body's edges at ±3.
     */
    public static class_5607 createBodyLayer() {
        class_5609 mesh = new class_5609();
        class_5610 root = mesh.method_32111();

        root.method_32117("head", class_5606.method_32108()
                .method_32101(0, 0)
                .method_32098(-3.0F, -6.0F, -3.0F, 6.0F, 6.0F, 6.0F, new class_5605(0.0F)),
                class_5603.method_32090(0.0F, 6.0F, 0.0F));

        root.method_32117("body", class_5606.method_32108()
                .method_32101(0, 12)
                .method_32098(-3.0F, 0.0F, -2.0F, 6.0F, 10.0F, 4.0F, new class_5605(0.0F)),
                class_5603.method_32090(0.0F, 6.0F, 0.0F));

        // Both arms share texture offset 24,0 and both legs share 20,14, so each pair draws from
        // the same region of the 64 by 32 texture.
        root.method_32117("right_arm", class_5606.method_32108()
                .method_32101(24, 0)
                .method_32098(-2.0F, -1.0F, -1.0F, 2.0F, 12.0F, 2.0F, new class_5605(0.0F)),
                class_5603.method_32090(-3.0F, 7.0F, 0.0F));

        root.method_32117("left_arm", class_5606.method_32108()
                .method_32101(24, 0)
                .method_32098(0.0F, -1.0F, -1.0F, 2.0F, 12.0F, 2.0F, new class_5605(0.0F)),
                class_5603.method_32090(3.0F, 7.0F, 0.0F));

        root.method_32117("right_leg", class_5606.method_32108()
                .method_32101(20, 14)
                .method_32098(-1.0F, 0.0F, -1.0F, 2.0F, 8.0F, 2.0F, new class_5605(0.0F)),
                class_5603.method_32090(-2.0F, 16.0F, 0.0F));

        root.method_32117("left_leg", class_5606.method_32108()
                .method_32101(20, 14)
                .method_32098(-1.0F, 0.0F, -1.0F, 2.0F, 8.0F, 2.0F, new class_5605(0.0F)),
                class_5603.method_32090(2.0F, 16.0F, 0.0F));

        return class_5607.method_32110(mesh, 64, 32);
    }

    @Override
    public void method_2819(class_10042 state) {
        super.method_2819(state);
        float walkPos = state.field_53450;
        float walkSpeed = state.field_53451;

        // Adding π inverts the cosine, so the right arm and left leg swing against the left arm
        // and right leg. At walkPos 0 and walkSpeed 1 the four values are -1.4, 1.4, 1.4 and -1.4.
        // A walkSpeed of 0 leaves all four at 0.
        rightArm.field_3654 = (float) Math.cos(walkPos * 0.6662f + (float) Math.PI) * 1.4f * walkSpeed;
        leftArm.field_3654 = (float) Math.cos(walkPos * 0.6662f) * 1.4f * walkSpeed;
        rightLeg.field_3654 = (float) Math.cos(walkPos * 0.6662f) * 1.4f * walkSpeed;
        leftLeg.field_3654 = (float) Math.cos(walkPos * 0.6662f + (float) Math.PI) * 1.4f * walkSpeed;
    }
}

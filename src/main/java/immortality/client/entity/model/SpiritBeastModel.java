/*
 * Builds the spirit beast's mesh on a 64x64 texture: a body and a head as named boxes, plus four
 * legs from the shared quadruped helper. The parent class drives those legs with its walk cycle.
 */
package immortality.client.entity.model;

import immortality.Immortality;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5601;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_630;

/**
 * A four-legged beast: a 10x8x16 body at 6 to 14 over legs 14 to 24, the head at its front.
 */
@Environment(EnvType.CLIENT)
public class SpiritBeastModel extends QuadrupedBeastModel {
    public static final class_5601 LAYER_LOCATION = new class_5601(Immortality.id("spirit_beast"), "main");

    public SpiritBeastModel(class_630 root) {
        super(root);
    }

    /**
     * The 8x8x6 head spans y 4 to 12 and z -14 to -8, meeting the body's front face at z=-8.
     * Texture regions: the body's 52x24 puts the head at v=24, and the head's 28x14 leaves the
     * legs' 16x14 at u=28.
     */
    public static class_5607 createBodyLayer() {
        class_5609 mesh = new class_5609();
        class_5610 root = mesh.method_32111();

        root.method_32117("body", class_5606.method_32108()
                .method_32101(0, 0)
                .method_32098(-5.0F, -4.0F, -8.0F, 10.0F, 8.0F, 16.0F, new class_5605(0.0F)),
                class_5603.method_32090(0.0F, 10.0F, 0.0F));

        root.method_32117("head", class_5606.method_32108()
                .method_32101(0, 24)
                .method_32098(-4.0F, -4.0F, -6.0F, 8.0F, 8.0F, 6.0F, new class_5605(0.0F)),
                class_5603.method_32090(0.0F, 8.0F, -8.0F));

        // Legs 4 wide and 10 tall hang from 14 down to 24, at x=±3 and z=±6, inside the body's 5
        // by 8 half-size.
        addLegs(root, 28, 24, 4.0F, 10.0F, 3.0F, 14.0F, 6.0F);

        return class_5607.method_32110(mesh, 64, 64);
    }
}

/*
 * Builds the frost fox's mesh on a 64x64 texture: a body, a head and a tail as named boxes, plus
 * four legs from the shared quadruped helper. The parent class animates the legs with its diagonal
 * walk cycle.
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
 * A small fox: a 6x6x12 body at 12 to 18 on legs 18 to 24, the head at the front and the tail
 * reaching back.
 */
@Environment(EnvType.CLIENT)
public class FrostFoxModel extends QuadrupedBeastModel {
    public static final class_5601 LAYER_LOCATION = new class_5601(Immortality.id("frost_fox"), "main");

    public FrostFoxModel(class_630 root) {
        super(root);
    }

    /**
     * Texture regions are packed without overlap: the 6x6x12 body unwraps to 36x18, so the head
     * starts at v=18; the head's 22x11 ends at v=29, where the tail starts; the legs' 8x8 sit at
     * u=22, beside the head.
     */
    public static class_5607 createBodyLayer() {
        class_5609 mesh = new class_5609();
        class_5610 root = mesh.method_32111();

        root.method_32117("body", class_5606.method_32108()
                .method_32101(0, 0)
                .method_32098(-3.0F, -3.0F, -6.0F, 6.0F, 6.0F, 12.0F, new class_5605(0.0F)),
                class_5603.method_32090(0.0F, 15.0F, 0.0F));

        // The head box spans y 10 to 16 and z -11 to -6, so its back face meets the front of the
        // body at z=-6.
        root.method_32117("head", class_5606.method_32108()
                .method_32101(0, 18)
                .method_32098(-3.0F, -3.0F, -5.0F, 6.0F, 6.0F, 5.0F, new class_5605(0.0F)),
                class_5603.method_32090(0.0F, 13.0F, -6.0F));

        root.method_32117("tail", class_5606.method_32108()
                .method_32101(0, 29)
                .method_32098(-1.5F, -1.5F, 0.0F, 3.0F, 3.0F, 8.0F, new class_5605(0.0F)),
                class_5603.method_32090(0.0F, 14.0F, 6.0F));

        // Legs 2 wide at x=±2 span 1 to 3 pixels out, inside the body's half-width of 3, so they
        // stand under the body; they are 6 tall, from 18 down to 24.
        addLegs(root, 22, 18, 2.0F, 6.0F, 2.0F, 18.0F, 4.0F);

        return class_5607.method_32110(mesh, 64, 64);
    }
}

/*
 * Builds the tribulation lord's mesh on a 64x64 texture: a head, a body, two arms and two legs,
 * with the part names and animation taken from the void beast model it extends. Only the geometry
 * and texture layout differ.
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
 * A humanoid three blocks tall: legs 6 to 24, body -14 to 6, head -24 to -14, arms hanging from
 * the shoulders at -12. It has the void beast's six parts, so it walks like it.
 */
@Environment(EnvType.CLIENT)
public class TribulationLordModel extends VoidBeastModel {
    public static final class_5601 LAYER_LOCATION = new class_5601(Immortality.id("tribulation_lord"), "main");

    public TribulationLordModel(class_630 root) {
        super(root);
    }

    /**
     * Texture regions: the 10x10x10 head unwraps to 40x20, so the body starts at v=20 and fills
     * 36x26 there. The arms' 16x24 sit at u=40 from v=0, and the legs' 16x22 sit below them from
     * v=24.
     */
    public static class_5607 createBodyLayer() {
        class_5609 mesh = new class_5609();
        class_5610 root = mesh.method_32111();

        // Head and body share the pivot at -14: the head's box runs up to -24 and the body's runs
        // down to 6.
        root.method_32117("head", class_5606.method_32108()
                .method_32101(0, 0)
                .method_32098(-5.0F, -10.0F, -5.0F, 10.0F, 10.0F, 10.0F, new class_5605(0.0F)),
                class_5603.method_32090(0.0F, -14.0F, 0.0F));

        root.method_32117("body", class_5606.method_32108()
                .method_32101(0, 20)
                .method_32098(-6.0F, 0.0F, -3.0F, 12.0F, 20.0F, 6.0F, new class_5605(0.0F)),
                class_5603.method_32090(0.0F, -14.0F, 0.0F));

        // Arms share (40,0) and legs share (40,24).
        root.method_32117("right_arm", class_5606.method_32108()
                .method_32101(40, 0)
                .method_32098(-4.0F, -2.0F, -2.0F, 4.0F, 20.0F, 4.0F, new class_5605(0.0F)),
                class_5603.method_32090(-6.0F, -12.0F, 0.0F));

        // Pivoted at y=-12 with boxes from -2 to 18, the arms span -14 to 6, the body's full
        // height. Right covers x -10 to -6 and left 6 to 10, flush with the body's ±6.
        root.method_32117("left_arm", class_5606.method_32108()
                .method_32101(40, 0)
                .method_32098(0.0F, -2.0F, -2.0F, 4.0F, 20.0F, 4.0F, new class_5605(0.0F)),
                class_5603.method_32090(6.0F, -12.0F, 0.0F));

        // Legs pivot at the body's bottom, y=6, and are 18 tall down to 24. At x=±3 and 4 wide
        // they span -5 to -1 and 1 to 5.
        root.method_32117("right_leg", class_5606.method_32108()
                .method_32101(40, 24)
                .method_32098(-2.0F, 0.0F, -2.0F, 4.0F, 18.0F, 4.0F, new class_5605(0.0F)),
                class_5603.method_32090(-3.0F, 6.0F, 0.0F));

        root.method_32117("left_leg", class_5606.method_32108()
                .method_32101(40, 24)
                .method_32098(-2.0F, 0.0F, -2.0F, 4.0F, 18.0F, 4.0F, new class_5605(0.0F)),
                class_5603.method_32090(3.0F, 6.0F, 0.0F));

        return class_5607.method_32110(mesh, 64, 64);
    }
}

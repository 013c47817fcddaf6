/*
 * Worldgen feature for an underground grotto. It picks a random height from 32 to 75 under the
 * origin column and hollows an ellipsoid 13 wide and 9 tall there. Its floor becomes a jade
 * platform ringed by water, and an altar, a mat, scattered decorations, a tier 3 chest and a
 * spirit beast are added. It never checks the surroundings and always returns true. A single
 * seeded Random drives the height, the floor mix, the decorations and the loot.
 */
package immortality.worldgen.feature;

import com.mojang.serialization.Codec;

import immortality.Immortality;
import immortality.entity.SpiritBeastEntity;

import java.util.Random;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2595;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_3730;
import net.minecraft.class_5281;
import net.minecraft.class_5821;

public class SpiritVeinGrottoFeature extends class_3031<class_3111> {
    public SpiritVeinGrottoFeature(Codec<class_3111> codec) {
        super(codec);
    }

    @Override
    public boolean method_13151(class_5821<class_3111> context) {
        class_5281 level = context.method_33652();
        class_2338 origin = context.method_33655();
        Random random = new Random(context.method_33654().method_43055());

        // Generate underground at Y level 32 to 75
        int targetY = 32 + random.nextInt(44);
        class_2338 centerPos = new class_2338(origin.method_10263(), targetY, origin.method_10260());

        int cx = centerPos.method_10263();
        int cy = centerPos.method_10264();
        int cz = centerPos.method_10260();

        // Excavate an ellipsoid cave (Radius 6x4x6)
        int rx = 6;
        int ry = 4;
        int rz = 6;

        for (int x = -rx; x <= rx; x++) {
            for (int y = -ry; y <= ry; y++) {
                for (int z = -rz; z <= rz; z++) {
                    // A block is inside when x²/36 + y²/16 + z²/36 is at most 1. For example, (6,
                    // 0, 0) gives exactly 1 and is carved, while (6, 1, 0) gives 1.0625 and is
                    // left alone.
                    double dist = (double)(x * x) / (rx * rx) + (double)(y * y) / (ry * ry) + (double)(z * z) / (rz * rz);
                    if (dist <= 1.0) {
                        class_2338 p = new class_2338(cx + x, cy + y, cz + z);
                        // Bottom layer: spirit stone mixed with jade
                        if (y == -ry) {
                            level.method_8652(p, (random.nextFloat() < 0.4f) ? Immortality.SPIRIT_STONE.method_9564() : Immortality.JADE_BLOCK.method_9564(), 2);
                        } else if (y < -ry + 2) {
                            // Fill floor
                            if (Math.abs(x) <= 2 && Math.abs(z) <= 2) {
                                // Flat platform in center
                                level.method_8652(p, Immortality.JADE_BLOCK.method_9564(), 2);
                            } else {
                                // At y = -3 the layer reaches x² + z² up to 15.75, a radius of
                                // about 3.97. The 5x5 center of that layer is jade and the rest
                                // becomes water.
                                level.method_8652(p, class_2246.field_10382.method_9564(), 2); // Water lined edges
                            }
                        } else {
                            // Hollow center
                            level.method_8652(p, class_2246.field_10124.method_9564(), 2);
                        }
                    }
                }
            }
        }

        // 1. Enlightenment Altar in the center
        level.method_8652(new class_2338(cx, cy - ry + 2, cz), Immortality.ENLIGHTENMENT_ALTAR.method_9564(), 2);

        // 2. Meditation Mat nearby
        level.method_8652(new class_2338(cx - 1, cy - ry + 2, cz), Immortality.MEDITATION_MAT.method_9564(), 2);

        // 3. Scatter decorations on free floor spots
        for (int i = 0; i < 8; i++) {
            // nextInt(12) - 6 gives offsets from -6 to 5, so the +6 edge is never picked. Spots
            // that fail either check below are skipped, so fewer than 8 decorations may appear.
            int wx = cx + (random.nextInt(rx * 2) - rx);
            int wz = cz + (random.nextInt(rz * 2) - rz);
            class_2338 grassPos = new class_2338(wx, cy - ry + 2, wz);
            // A decoration is placed only if the spot passes method_26215 and the block under it
            // passes method_51367.
            if (level.method_8320(grassPos).method_26215() && level.method_8320(grassPos.method_10074()).method_51367()) {
                level.method_8652(grassPos, class_2246.field_10479.method_9564(), 2);
            }
        }

        // 4. Place loot chest
        class_2338 chestPos = new class_2338(cx + 1, cy - ry + 2, cz);
        // The chest at offset (1, -2, 0) is placed after the scattering, so it replaces any
        // decoration that landed on that spot.
        level.method_8652(chestPos, class_2246.field_10034.method_9564(), 2);
        if (level.method_8321(chestPos) instanceof class_2595 chest) {
            ChestLootPopulator.populateChest(chest, random, 3);
        }

        // 5. Summon guardian Spirit Beast inside the grotto, on top of the altar
        SpiritBeastEntity beast = Immortality.SPIRIT_BEAST.method_5883(level.method_8410(), class_3730.field_16474);
        if (beast != null) {
            // cy - ry + 3 is one layer above the altar, so the beast starts on top of it, centred
            // by the +0.5 offsets.
            beast.method_5814(cx + 0.5, cy - ry + 3, cz + 0.5);
            level.method_8649(beast);
        }

        return true;
    }
}

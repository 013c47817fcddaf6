/*
 * Worldgen feature that builds a jade pavilion on the surface above the origin column and stocks a
 * chest with tier 4 loot, which ChestLootPopulator serves from its shared fallback pool. It first
 * rejects the site if the surface height is outside 28 to 128 or the block below the surface fails
 * method_51367, returning false without placing anything. Otherwise it lays the foundation and
 * border, the altar, pedestals and flags, four corner pillars, an 11x11 roof and a 7x7 cornice.
 * The chest is placed last so that its block entity exists when it is filled. A Random seeded from
 * the context's source drives the loot.
 */
package immortality.worldgen.feature;

import com.mojang.serialization.Codec;

import immortality.Immortality;

import java.util.Random;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_5281;
import net.minecraft.class_5821;

public class PedestalShrineFeature extends class_3031<class_3111> {
    public PedestalShrineFeature(Codec<class_3111> codec) {
        super(codec);
    }

    @Override
    public boolean method_13151(class_5821<class_3111> context) {
        class_5281 level = context.method_33652();
        class_2338 origin = context.method_33655();
        // Seeding from one draw of the context's random ties the chest contents to the generation
        // random, while the later draws stay local.
        Random random = new Random(context.method_33654().method_43055());

        // Only build on the surface between Y 28 and 128
        class_2338 surfacePos = level.method_8598(class_2902.class_2903.field_13194, origin);
        // Both bounds are inclusive, so a surface at 28 or at 128 is accepted.
        if (surfacePos.method_10264() < 28 || surfacePos.method_10264() > 128) {
            return false;
        }

        // Make sure we are sitting on solid terrain
        class_2680 baseBlock = level.method_8320(surfacePos.method_10074());
        if (!baseBlock.method_51367()) {
            return false;
        }

        // Build the ancient jade pavilion
        int startX = surfacePos.method_10263();
        int startY = surfacePos.method_10264();
        int startZ = surfacePos.method_10260();

        // Block states for build
        class_2680 jadeBlock = Immortality.JADE_BLOCK.method_9564();
        class_2680 jadePlanks = Immortality.JADE_PLANKS.method_9564();
        class_2680 jadeSlab = Immortality.JADE_SLAB.method_9564();
        class_2680 altarBlock = Immortality.JADE_INFUSION_ALTAR.method_9564();
        class_2680 pedestalBlock = Immortality.JADE_PEDESTAL.method_9564();
        class_2680 flagBlock = Immortality.JADE_FLAG.method_9564();

        // 1. Base Foundation (9x9 Raft)
        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 4; z++) {
                // Support blocks under the floor
                for (int y = -2; y <= 0; y++) {
                    // Three layers, from the surface level down to two below it, are replaced
                    // under every column of the 9x9 square, so the platform rests on filler even
                    // over uneven ground.
                    level.method_8652(new class_2338(startX + x, startY + y, startZ + z), class_2246.field_28892.method_9564(), 2);
                }
                // Place base layer
                level.method_8652(new class_2338(startX + x, startY + 1, startZ + z), jadePlanks, 2);
            }
        }

        // Perimeter border
        for (int i = -4; i <= 4; i++) {
            level.method_8652(new class_2338(startX + i, startY + 1, startZ - 4), jadeBlock, 2);
            level.method_8652(new class_2338(startX + i, startY + 1, startZ + 4), jadeBlock, 2);
            level.method_8652(new class_2338(startX - 4, startY + 1, startZ + i), jadeBlock, 2);
            level.method_8652(new class_2338(startX + 4, startY + 1, startZ + i), jadeBlock, 2);
        }

        // 2. Center Altar and decorative pedestals
        level.method_8652(new class_2338(startX, startY + 2, startZ), altarBlock, 2);
        level.method_8652(new class_2338(startX, startY + 2, startZ - 3), pedestalBlock, 2);
        level.method_8652(new class_2338(startX, startY + 2, startZ + 3), pedestalBlock, 2);
        level.method_8652(new class_2338(startX - 3, startY + 2, startZ), pedestalBlock, 2);
        level.method_8652(new class_2338(startX + 3, startY + 2, startZ), pedestalBlock, 2);

        // Flags on the diagonal corners
        level.method_8652(new class_2338(startX - 3, startY + 2, startZ - 3), flagBlock, 2);
        level.method_8652(new class_2338(startX + 3, startY + 2, startZ - 3), flagBlock, 2);
        level.method_8652(new class_2338(startX - 3, startY + 2, startZ + 3), flagBlock, 2);
        level.method_8652(new class_2338(startX + 3, startY + 2, startZ + 3), flagBlock, 2);

        // 3. Build Corner Pillars (Height 4 Jade)
        int[] px = {-4, 4, -4, 4};
        int[] pz = {-4, -4, 4, 4};
        for (int i = 0; i < 4; i++) {
            // The pillars rise from height 2 to 5 on the border corners and meet the roof at
            // height 6.
            for (int h = 2; h <= 5; h++) {
                level.method_8652(new class_2338(startX + px[i], startY + h, startZ + pz[i]), jadeBlock, 2);
            }
        }

        // 4. Roof structures (Overhanging slab roof)
        for (int x = -5; x <= 5; x++) {
            for (int z = -5; z <= 5; z++) {
                // The ring at distance 5 is one block wider than the 9x9 base, so the slab edge
                // overhangs it on every side.
                if (Math.abs(x) == 5 || Math.abs(z) == 5) {
                    level.method_8652(new class_2338(startX + x, startY + 6, startZ + z), jadeSlab, 2);
                } else {
                    level.method_8652(new class_2338(startX + x, startY + 6, startZ + z), jadePlanks, 2);
                }
            }
        }

        // Solid square pavilion cornice
        for (int x = -3; x <= 3; x++) {
            for (int z = -3; z <= 3; z++) {
                level.method_8652(new class_2338(startX + x, startY + 7, startZ + z), jadeBlock, 2);
            }
        }

        // 5. Loot chest
        class_2338 chestPos = new class_2338(startX + 2, startY + 2, startZ + 2);
        level.method_8652(chestPos, class_2246.field_10034.method_9564(), 2);
        
        if (level.method_8321(chestPos) instanceof class_2595 chest) {
            // Tier 4 has no pool of its own, so it draws from the fallback pool shared by all
            // tiers outside 1 to 3.
            ChestLootPopulator.populateChest(chest, random, 4);
        }

        return true;
    }
}

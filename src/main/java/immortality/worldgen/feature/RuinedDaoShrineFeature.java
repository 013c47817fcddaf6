/*
 * Worldgen feature for a ruined shrine. On a surface height from 26 to 128 it carves a roughly
 * round pad, then places a center core, two pedestals, an altar, a mat, four flag posts and a
 * chest with tier 2 loot. Unlike the pedestal shrine it does not check the ground below, so any
 * surface in range is built on. One seeded Random drives both the floor mix and the loot, so the
 * same seed gives the same ruin and the same chest.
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

public class RuinedDaoShrineFeature extends class_3031<class_3111> {
    public RuinedDaoShrineFeature(Codec<class_3111> codec) {
        super(codec);
    }

    @Override
    public boolean method_13151(class_5821<class_3111> context) {
        class_5281 level = context.method_33652();
        class_2338 origin = context.method_33655();
        Random random = new Random(context.method_33654().method_43055());

        // Generate on the surface between Y 26 and 128
        class_2338 surfacePos = level.method_8598(class_2902.class_2903.field_13194, origin);
        if (surfacePos.method_10264() < 26 || surfacePos.method_10264() > 128) {
            return false;
        }

        int cx = surfacePos.method_10263();
        int cy = surfacePos.method_10264();
        int cz = surfacePos.method_10260();

        // 1. Carve foundation disc (9x9) and build broken floor
        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 4; z++) {
                // Columns within 4.5 of the center are kept. For example, (4, 2) at about 4.47 is
                // in, while (4, 3) at 5.0 and the corners at about 5.66 are out, giving a rounded
                // pad inside the 9x9 square.
                double dist = Math.sqrt(x * x + z * z);
                if (dist <= 4.5) {
                    // Create a base below
                    for (int y = -2; y <= 0; y++) {
                        // Each of the three base blocks per column rolls on its own, so about 30%
                        // of them are jade blocks.
                        class_2680 mat = (random.nextFloat() < 0.3f) ? Immortality.JADE_BLOCK.method_9564() : class_2246.field_10065.method_9564();
                        level.method_8652(new class_2338(cx + x, cy + y, cz + z), mat, 2);
                    }
                    
                    // Clear air above floor
                    for (int y = 1; y <= 6; y++) {
                        // Six layers are cleared so that the posts and flags, which reach height
                        // 4, stand free of terrain.
                        level.method_8652(new class_2338(cx + x, cy + y, cz + z), class_2246.field_10124.method_9564(), 2);
                    }
                }
            }
        }

        // 2. Place Formation Core at the center
        level.method_8652(new class_2338(cx, cy + 1, cz), Immortality.FORMATION_CORE.method_9564(), 2);

        // Broken gathering pedestals
        level.method_8652(new class_2338(cx - 2, cy + 1, cz), Immortality.JADE_PEDESTAL.method_9564(), 2);
        level.method_8652(new class_2338(cx + 2, cy + 1, cz), Immortality.JADE_PEDESTAL.method_9564(), 2);

        // Enlightenment Altar
        level.method_8652(new class_2338(cx, cy + 1, cz - 2), Immortality.ENLIGHTENMENT_ALTAR.method_9564(), 2);
        
        // Meditation Mat
        level.method_8652(new class_2338(cx, cy + 1, cz + 2), Immortality.MEDITATION_MAT.method_9564(), 2);

        // 3. Corner Flag posts
        int[][] corners = {{-3, -3}, {3, -3}, {-3, 3}, {3, 3}};
        // The corners at (±3, ±3) are about 4.24 from the center, inside the carved disc, so every
        // post stands on the new base.
        for (int i = 0; i < corners.length; i++) {
            int px = cx + corners[i][0];
            int pz = cz + corners[i][1];
            level.method_8652(new class_2338(px, cy + 1, pz), Immortality.JADE_BLOCK.method_9564(), 2);
            level.method_8652(new class_2338(px, cy + 2, pz), Immortality.JADE_BLOCK.method_9564(), 2);
            level.method_8652(new class_2338(px, cy + 3, pz), Immortality.JADE_FENCE.method_9564(), 2);
            
            // Even indexes 0 and 2 are the two corners at x - 3, which get the bamboo flag; the
            // two corners at x + 3 get the jade flag.
            class_2680 flag = (i % 2 == 0) ? Immortality.BAMBOO_FLAG.method_9564() : Immortality.JADE_FLAG.method_9564();
            level.method_8652(new class_2338(px, cy + 4, pz), flag, 2);
        }

        // 4. Place loot chest near the mat
        class_2338 chestPos = new class_2338(cx + 1, cy + 1, cz + 1);
        level.method_8652(chestPos, class_2246.field_10034.method_9564(), 2);
        if (level.method_8321(chestPos) instanceof class_2595 chest) {
            // These loot draws come after all the floor rolls on the same Random, so any change to
            // the floor loop also changes the chest contents.
            ChestLootPopulator.populateChest(chest, random, 2);
        }

        return true;
    }
}

/*
 * Worldgen feature for a ruined palace hall. It builds on the surface height of the origin column
 * and rejects spots that are at most 5 blocks above the world bottom. It fills a 15x15 area, 9
 * layers tall, with a brick foundation, gapped brick walls under a jade band, a plank floor and a
 * cleared interior. It then adds an altar, a tier 5 chest and a guardian entity. The wall gaps use
 * the context's own random source, while the chest gets a new unseeded Random.
 */
package immortality.worldgen.feature;

import com.mojang.serialization.Codec;

import immortality.Immortality;
import immortality.entity.JadeAutomatonEntity;

import java.util.Random;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2595;
import net.minecraft.class_2902;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_3730;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_5821;

public class RuinedSovereignPalaceFeature extends class_3031<class_3111> {
    public RuinedSovereignPalaceFeature(Codec<class_3111> codec) {
        super(codec);
    }

    @Override
    public boolean method_13151(class_5821<class_3111> context) {
        class_5281 level = context.method_33652();
        class_2338 origin = context.method_33655();
        class_5819 random = context.method_33654();

        // Build on the surface, only if it is more than 5 blocks above the world bottom
        int surfaceY = level.method_8624(class_2902.class_2903.field_13194, origin.method_10263(), origin.method_10260());
        // With a bottom at Y 0, a surface at 5 would be rejected and a surface at 6 accepted.
        if (surfaceY <= level.method_31607() + 5) {
            return false;
        }
        class_2338 center = new class_2338(origin.method_10263(), surfaceY, origin.method_10260());

        // Excavate a 15x15 flat floor, 8 blocks tall
        for (int dx = -7; dx <= 7; dx++) {
            for (int dz = -7; dz <= 7; dz++) {
                for (int dy = -1; dy <= 7; dy++) {
                    class_2338 pos = center.method_10069(dx, dy, dz);
                    
                    // The dy == -1 test comes first, so the foundation covers the whole 15x15
                    // area, including the cells under the walls.
                    if (dy == -1) {
                        // Foundation layer
                        level.method_8652(pos, Immortality.ANCIENT_SOVEREIGN_BRICK.method_9564(), 2);
                    } else if (dx == -7 || dx == 7 || dz == -7 || dz == 7) {
                        // Exterior Walls
                        if (dy < 5) {
                            // Lower walls with random gaps
                            if (random.method_43057() < 0.2f) {
                                // Each lower-wall block from dy 0 to 4 is left as a gap with its
                                // own 20% chance, so the openings are scattered single blocks.
                                level.method_8652(pos, class_2246.field_10124.method_9564(), 2);
                            } else {
                                level.method_8652(pos, Immortality.ANCIENT_SOVEREIGN_BRICK.method_9564(), 2);
                            }
                        } else {
                            // Upper wall band
                            level.method_8652(pos, Immortality.JADE_BLOCK.method_9564(), 2);
                        }
                    } else {
                        // Interior areas
                        if (dy == 0) {
                            level.method_8652(pos, Immortality.JADE_PLANKS.method_9564(), 2); // Hall flooring
                        } else {
                            level.method_8652(pos, class_2246.field_10124.method_9564(), 2); // inner empty space
                        }
                    }
                }
            }
        }

        // Place a Jade Infusion Altar in the center of the hall
        class_2338 altarPos = center.method_10086(1);
        level.method_8652(altarPos, Immortality.JADE_INFUSION_ALTAR.method_9564(), 2);

        // Place a loot chest
        class_2338 chestPos = center.method_10069(3, 1, 3);
        // Offset (3, 1, 3) puts the chest on the plank floor, inside the walls at ±7.
        level.method_8652(chestPos, class_2246.field_10034.method_9564(), 2);

        if (level.method_8321(chestPos) instanceof class_2595 chest) {
            // Tier 5 falls to the shared pool for tiers outside 1 to 3. Because this Random is not
            // derived from the context, the contents do not follow the world's generation random.
            ChestLootPopulator.populateChest(chest, new Random(), 5);
        }

        // Spawn a Jade Automaton Guardian in the hall
        JadeAutomatonEntity guard = Immortality.JADE_AUTOMATON.method_5883(level.method_8410(), class_3730.field_16474);
        // When method_5883 yields null, no guardian is added, but the feature still returns true.
        if (guard != null) {
            // The +0.5 offsets centre the guardian on the center block, one above the hall's base
            // Y.
            guard.method_5814(center.method_10263() + 0.5, center.method_10264() + 1.0, center.method_10260() + 0.5);
            level.method_8649(guard);
        }

        return true;
    }
}

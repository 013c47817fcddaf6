/*
 * Builds a closed burial chamber a few blocks below the surface at the origin column and stocks
 * it. The surface height sets where it goes: the chamber is centred two blocks below it. The
 * chamber loop writes a bone floor, a shell of walls and roof, and an air interior. Four bone
 * pillars follow, then a chest with fixed loot, and last a remnant-soul entity above the chest.
 * Returns false and places nothing when the surface is within five blocks of the level's bottom.
 */
package immortality.worldgen.feature;

import com.mojang.serialization.Codec;

import immortality.Immortality;
import immortality.entity.ImmortalRemnantSoulEntity;

import net.minecraft.class_1799;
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

public class TombOfAncientGodFeature extends class_3031<class_3111> {
    public TombOfAncientGodFeature(Codec<class_3111> codec) { super(codec); }

    @Override
    public boolean method_13151(class_5821<class_3111> context) {
        class_5281 level = context.method_33652();
        class_2338 origin = context.method_33655();
        class_5819 random = context.method_33654();
        int surfaceY = level.method_8624(class_2902.class_2903.field_13194, origin.method_10263(), origin.method_10260());
        // The margin keeps the whole chamber above the level's bottom: the lowest accepted surface
        // is bottom + 6, which puts the floor (surfaceY - 3) at bottom + 3.
        if (surfaceY <= level.method_31607() + 5) return false;
        class_2338 center = new class_2338(origin.method_10263(), surfaceY - 2, origin.method_10260());
        // Hollow 11x11 chamber: bone floor, stone shell, air inside
        for (int dx = -5; dx <= 5; dx++) for (int dz = -5; dz <= 5; dz++) for (int dy = -1; dy <= 5; dy++) {
            class_2338 pos = center.method_10069(dx, dy, dz);
            if (dy == -1) level.method_8652(pos, Immortality.IMMORTAL_BONE_BLOCK.method_9564(), 2);
            else if (dx == -5 || dx == 5 || dz == -5 || dz == 5 || dy == 5) level.method_8652(pos, class_2246.field_28900.method_9564(), 2);
            else level.method_8652(pos, class_2246.field_10124.method_9564(), 2);
        }
        // The pillars stand one block in from each wall corner, inside the air volume. They must
        // be written after the chamber loop, or its air pass would overwrite them.
        for (int[] corner : new int[][]{{-4,-4},{-4,4},{4,-4},{4,4}}) for (int dy = 0; dy <= 4; dy++) level.method_8652(center.method_10069(corner[0], dy, corner[1]), Immortality.IMMORTAL_BONE_BLOCK.method_9564(), 2);
        class_2338 chestPos = center.method_10086(1);
        level.method_8652(chestPos, class_2246.field_10034.method_9564(), 2);
        // Loot is written only when the block entity at that spot is a chest. Slot 0 gets 1 plus a
        // random value below 2, so one or two blood items.
        if (level.method_8321(chestPos) instanceof class_2595 chest) {
            chest.method_5447(0, new class_1799(Immortality.ANCIENT_GOD_BLOOD, 1 + random.method_43048(2)));
            chest.method_5447(1, new class_1799(Immortality.DEATH_INTENT_RELIC, 1));
            chest.method_5447(2, new class_1799(Immortality.IMMORTAL_SOUL_SHARD, 3));
        }
        ImmortalRemnantSoulEntity soul = Immortality.IMMORTAL_REMNANT_SOUL.method_5883(level.method_8410(), class_3730.field_16474);
        // The +0.5 puts the entity in the middle of the block, and the +2 on top of the chest. It
        // is added only when creation returned an entity.
        if (soul != null) { soul.method_5814(center.method_10263() + 0.5, center.method_10264() + 2.0, center.method_10260() + 0.5); level.method_8649(soul); }
        // Reports success once the chamber and chest are written, whether or not the soul entity
        // was created.
        return true;
    }
}

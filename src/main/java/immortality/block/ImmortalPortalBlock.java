/*
 * Block that sends a player to ImmortalPortalManager.teleport by three routes: the method_9548
 * entity callback, the method_9591 entity callback, and using the block directly. The two entity
 * callbacks require a class_3218 world. All three require a class_3222 for which method_30230 is
 * false. method_9496 adds occasional particles and a rare sound for display only.
 */
package immortality.block;

import immortality.dimension.ImmortalPortalManager;

import net.minecraft.class_10774;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class ImmortalPortalBlock extends class_2248 {
    public ImmortalPortalBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    protected void method_9548(class_2680 state, class_1937 level, class_2338 pos, class_1297 entity, class_10774 effectApplier, boolean checkEffects) {
        // Non-player entities and worlds that are not class_3218 are ignored, matching method_9591
        // below.
        if (!(level instanceof class_3218) || !(entity instanceof class_3222 player) || player.method_30230()) {
            return;
        }

        ImmortalPortalManager.teleport(player);
    }

    @Override
    public void method_9591(class_1937 level, class_2338 pos, class_2680 state, class_1297 entity) {
        // The superclass behaviour runs first, before the teleport check.
        super.method_9591(level, pos, state, entity);
        if (!(level instanceof class_3218) || !(entity instanceof class_3222 player) || player.method_30230()) {
            return;
        }

        ImmortalPortalManager.teleport(player);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hitResult) {
        if (level.method_8608()) {
            return class_1269.field_5812;
        }

        // Players that are not class_3222 still get a success result, just without a teleport.
        if (player instanceof class_3222 serverPlayer && !serverPlayer.method_30230()) {
            ImmortalPortalManager.teleport(serverPlayer);
        }

        return class_1269.field_5812;
    }

    @Override
    public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
        // Only calls where method_43048(6) returns 0 emit a particle, roughly 1 in 6.
        if (random.method_43048(6) != 0) {
            return;
        }

        // Offsets keep the particle near the block's middle: a random factor of 0.5 puts x at the
        // block's x plus 0.5, and y at its y plus 0.5.
        double x = pos.method_10263() + 0.2D + random.method_43058() * 0.6D;
        double y = pos.method_10264() + 0.15D + random.method_43058() * 0.7D;
        double z = pos.method_10260() + 0.2D + random.method_43058() * 0.6D;
        // Subtracting 0.5 centres each velocity on zero, with a horizontal spread of 0.15 and a
        // vertical spread of 0.08.
        level.method_8406(class_2398.field_11214, x, y, z, (random.method_43058() - 0.5D) * 0.15D, (random.method_43058() - 0.5D) * 0.08D, (random.method_43058() - 0.5D) * 0.15D);

        // The sound needs a further 1 in 40 on top of the 1 in 6 check, so it plays on roughly 1
        // in 240 calls, with pitch 0.8 plus a random share up to 0.4.
        if (random.method_43048(40) == 0) {
            level.method_8486(pos.method_10263() + 0.5D, pos.method_10264() + 0.5D, pos.method_10260() + 0.5D, class_3417.field_14802, class_3419.field_15245, 0.4F, 0.8F + random.method_43057() * 0.4F, false);
        }
    }
}

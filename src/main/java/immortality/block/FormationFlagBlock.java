/*
 * The block makes a FormationFlagBlockEntity at its position and, on use, moves the player's qi
 * into it on the server side only; the client just reports success.
 */
package immortality.block;

import com.mojang.serialization.MapCodec;

import immortality.block.entity.FormationFlagBlockEntity;
import immortality.cultivation.CultivationData;
import immortality.cultivation.CultivationManager;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * Formation flag (jade or bamboo). Using it channels up to CHANNEL_QI of the player's own qi into
 * the flag and shows how full it is.
 */
public class FormationFlagBlock extends class_2237 {
    public static final MapCodec<FormationFlagBlock> CODEC = method_54094(FormationFlagBlock::new);
    private static final int CHANNEL_QI = 50;

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    public FormationFlagBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new FormationFlagBlockEntity(pos, state);
    }

    @Override
    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The client returns success without doing anything; the qi transfer and the message
        // happen only in the server's call.
        if (world.method_8608()) {
            return class_1269.field_5812;
        }
        // Pass lets the use go on to other handling when there is no flag entity here or the
        // player is not a server player.
        if (!(world.method_8321(pos) instanceof FormationFlagBlockEntity flag) || !(player instanceof class_3222 serverPlayer)) {
            return class_1269.field_5811;
        }

        // Only what the flag accepts leaves the player, so a full flag takes nothing.
        CultivationData data = CultivationManager.get(serverPlayer);
        // With 30 qi the player offers min(50, 30) = 30; if the flag has room for only 20, addQi
        // returns 20 and the player keeps 10.
        int moved = flag.addQi(Math.min(CHANNEL_QI, data.currentQi()));
        if (moved > 0) {
            data.setCurrentQi(data.currentQi() - moved);
            // Only sent when qi actually moved, so using a full flag costs no sync.
            CultivationManager.sync(serverPlayer);
        }
        // Shown in the action bar every time, even when nothing moved, so the player always sees
        // current and maximum qi.
        serverPlayer.method_7353(class_2561.method_43469("message.immortality.flag.qi", flag.getCurrentQi(), flag.getMaxQi()), true);
        return class_1269.field_5812;
    }
}

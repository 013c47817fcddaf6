/*
 * Mat block that reacts to being used by sending a class_3222 the meditation hint and calling
 * CultivationManager.sync for it. It stores no state of its own, and every use returns field_5812.
 */
package immortality.block;

import immortality.cultivation.CultivationManager;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class MeditationMatBlock extends class_2248 {
    public MeditationMatBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (world.method_8608()) {
            return class_1269.field_5812;
        }

        if (player instanceof class_3222 serverPlayer) {
            serverPlayer.method_7353(class_2561.method_43471("message.immortality.meditation_hint"), true);
            // Sync runs on every use by a class_3222, after the hint is sent.
            CultivationManager.sync(serverPlayer);
        }
        return class_1269.field_5812;
    }
}

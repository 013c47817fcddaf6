/*
 * Makes a single-use item that, on the server, adds 100 qi, 0.05 purity and 0.05 stability to the
 * user's CultivationData and syncs it. It then plays a sound, shows a message, starts a 20-tick
 * cooldown and removes one item unless method_68878 is true.
 */
package immortality.item;

import immortality.cultivation.CultivationData;
import immortality.cultivation.CultivationManager;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class AncientJadeSlipItem extends class_1792 {
    public AncientJadeSlipItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1269 method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        // Everything runs only on the server side and only for a class_3222; the client path just
        // returns field_5812.
        if (!level.method_8608() && player instanceof class_3222 serverPlayer) {
            CultivationData data = CultivationManager.get(serverPlayer);

            // Награда: +100 Ци, +5% чистоты и +5% стабильности
            data.addQi(100);
            data.addPurity(0.05); // 5% чистоты
            data.addStability(0.05); // 5% стабильности

            // Called after all three additions, so the synced values include every change.
            CultivationManager.sync(serverPlayer);

            level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_26980, class_3419.field_15248, 1.0F, 1.2F);

            player.method_7353(class_2561.method_43470("§b📜 Расшифрован Древний Нефритовый Свиток: +100 Ци, +5% Чистоты и +5% Стабильности!"), true);

            // The cooldown is set on the same stack before it shrinks; with method_68878 true the
            // stack is kept, but the 20-tick cooldown still limits reuse.
            player.method_7357().method_62835(stack, 20);
            if (!player.method_68878()) {
                stack.method_7934(1);
            }
        }

        // field_5812 is returned on both sides, even when nothing was applied.
        return class_1269.field_5812;
    }
}

/*
 * Makes a consumable that, on the server, adds 100 qi and lowers deviation by 0.15 in
 * CultivationData, then syncs it. It then grants a 600-tick field_5924 effect at amplifier 1,
 * shows a message and removes one item unless method_68878 is true.
 */
package immortality.item;

import immortality.cultivation.CultivationData;
import immortality.cultivation.CultivationManager;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class CelestialDewItem extends class_1792 {
    public CelestialDewItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1269 method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        if (!level.method_8608() && player instanceof class_3222 serverPlayer) {
            CultivationData data = CultivationManager.get(serverPlayer);

            // Награда: Мгновенное восстановление 100 Ци и снижение Отклонения на 15%
            data.addQi(100);
            data.addDeviation(-0.15); // Очищаем 15% отклонения
            // Runs after both data changes, so the synced state already includes the deviation
            // drop.
            CultivationManager.sync(serverPlayer);

            // Преходящий бонус регенерации на 30 секунд (600 тактов)
            player.method_6092(new class_1293(class_1294.field_5924, 600, 1));

            player.method_7353(class_2561.method_43470("§b✦ Вы испили Небесную Росу: +100 Ци, -15% Отклонения!"), true);

            // Unlike AncientJadeSlipItem, no cooldown is set, so reuse is limited only by stack
            // size.
            if (!player.method_68878()) {
                stack.method_7934(1);
            }
        }

        // field_5812 is returned on client and server alike.
        return class_1269.field_5812;
    }
}

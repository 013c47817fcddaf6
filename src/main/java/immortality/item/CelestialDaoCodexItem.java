/*
 * Makes a reusable item whose method_7836 calls CultivationManager.openResearchScreen for a
 * server-side class_3222 user and returns field_5812 on both sides; it consumes nothing and sets
 * no cooldown.
 */
package immortality.item;

import immortality.cultivation.CultivationManager;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

public class CelestialDaoCodexItem extends class_1792 {
    public CelestialDaoCodexItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1269 method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        if (!level.method_8608() && player instanceof class_3222 serverPlayer) {
            // Открываем интерфейс исследований Дао
            CultivationManager.openResearchScreen(serverPlayer);
        }

        return class_1269.field_5812;
    }
}

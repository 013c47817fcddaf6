/*
 * Makes a damageable brush whose method_7884 sends a TalismanDrawingScreenPayload carrying
 * brushMultiplier to the using player. It does so only when that player holds
 * INFUSED_TALISMAN_PAPER in either hand; otherwise the superclass handling runs.
 */
package immortality.item;

import immortality.Immortality;
import immortality.network.TalismanDrawingScreenPayload;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_3222;

public class CalligraphyBrushItem extends class_1792 {
    /**
     * Fixed per item instance and sent unchanged in the payload; getBrushMultiplier exposes the
     * same value.
     */
    private final float brushMultiplier;

    public CalligraphyBrushItem(float brushMultiplier, int maxDurability, class_1792.class_1793 properties) {
        // maxDurability is applied to the properties before they reach the superclass constructor.
        super(properties.method_7895(maxDurability));
        this.brushMultiplier = brushMultiplier;
    }

    public float getBrushMultiplier() {
        return brushMultiplier;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1657 player = context.method_8036();
        // The class_3222 check means only the server side sends the payload; the client side, or a
        // missing player, falls through to super.
        if (player instanceof class_3222 serverPlayer) {
            // Ищем лист бумаги в руках (напр. в другой руке)
            class_1799 offhand = player.method_6079();
            class_1799 mainhand = player.method_6047();

            // The offhand is checked first; if neither hand holds the paper, class_1799.field_8037
            // is used so the empty check below fails. The paper itself is not used up here.
            class_1799 paperItem = offhand.method_31574(Immortality.INFUSED_TALISMAN_PAPER) ? offhand :
                    (mainhand.method_31574(Immortality.INFUSED_TALISMAN_PAPER) ? mainhand : class_1799.field_8037);

            if (!paperItem.method_7960()) {
                // Посылаем клиенту пакет на открытие GUI рисования печати
                ServerPlayNetworking.send(serverPlayer, new TalismanDrawingScreenPayload(brushMultiplier));
                return class_1269.field_5812;
            }
        }
        return super.method_7884(context);
    }
}

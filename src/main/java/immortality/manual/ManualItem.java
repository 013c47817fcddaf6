/*
 * A single-stack item tied to one manual id: when a server player uses it, the id goes to
 * CultivationManager, first to apply the manual and then to open its screen.
 */
package immortality.manual;

import immortality.cultivation.CultivationManager;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

public final class ManualItem extends class_1792 {
    private final String manualId;

    public ManualItem(String manualId, class_1792.class_1793 settings) {
        super(settings.method_7889(1));
        this.manualId = manualId;
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        // Client-side calls and players that are not server players skip both steps but still get
        // the success result below.
        if (!world.method_8608() && player instanceof class_3222 serverPlayer) {
            CultivationManager.useManual(serverPlayer, this.manualId);
            CultivationManager.openManualScreen(serverPlayer, this.manualId);
        }
        return class_1269.field_5812;
    }
}

// What the player's HUD and inventory screen show (the console's hud): health, status effects, boss bars, flight
// and the non-empty inventory and equipment slots.
package host;

import java.util.List;
import java.util.Locale;
import net.minecraft.class_1259;
import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

final class Hud {
    static void show(class_3222 player, List<String> out) {
        String absorption = player.method_6067() > 0 ? String.format(Locale.ROOT, ", absorption %.1f", player.method_6067()) : "";
        out.add(String.format(Locale.ROOT, "[hud] health %.1f/%.1f%s", player.method_6032(), player.method_6063(), absorption));
        for (class_1293 effect : player.method_6026()) {
            out.add("[hud] effect " + effect.method_5579().comp_349().id() + ", amplifier " + effect.method_5578() + ", " + effect.method_5584() + " ticks left");
        }
        for (class_1259 bar : player.bossBars) out.add("[hud] boss bar " + bar.field_5777.getString() + " " + Math.round(bar.percent * 100) + "%");
        out.add("[hud] flight " + (player.method_31549().field_7478 ? "allowed" : "not allowed"));
        class_1661 inventory = player.method_31548();
        for (int slot = 0; slot < inventory.method_5439(); slot++) stack("slot " + slot, inventory.method_5438(slot), out);
        for (class_1304 slot : class_1304.values()) {
            if (slot != class_1304.field_6173) stack(VanillaCommands.SLOTS.get(slot.ordinal()), player.method_6118(slot), out);
        }
    }

    private static void stack(String slot, class_1799 stack, List<String> out) {
        if (!stack.method_7960()) out.add("[hud] " + slot + ": " + stack.method_7947() + " [" + stack.method_7964().getString() + "]");
    }
}

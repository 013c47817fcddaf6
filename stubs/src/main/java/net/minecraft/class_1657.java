// Stand-in for Minecraft's PlayerEntity (intermediary class_1657): inventory, abilities, cooldowns, messages, attack, saved data.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    private final class_1656 abilities = new class_1656();
    private final class_1796 cooldowns = new class_1796();
    public final List<class_2561> messages = new ArrayList<>();
    public final List<Boolean> overlays = new ArrayList<>();
    // Stand-in: the operator level (4, as for the owner of a world with cheats on, until deop).
    public int permissionLevel = 4;

    public class_1657(class_1937 world) {
        super(class_1299.field_6097, world);
    }

    public boolean method_64475(int level) {
        return permissionLevel >= level;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    public class_1796 method_7357() {
        return cooldowns;
    }

    public boolean method_68878() {
        return abilities.field_7477;
    }

    public void method_7355() {
    }

    // Chat (overlay false) or action bar (overlay true) message, kept in order for the console.
    public void method_7353(class_2561 text, boolean overlay) {
        messages.add(text);
        overlays.add(overlay);
    }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return slot == class_1304.field_6173 ? inventory.method_5438(0) : super.method_6118(slot);
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        if (slot == class_1304.field_6173) inventory.method_5447(0, stack);
        else super.method_5673(slot, stack);
    }

    // A tick also collides with the entities within pickup reach: a block across, half a block above and below.
    @Override
    public void method_5773() {
        super.method_5773();
        cooldowns.method_7903();
        double x = method_23317(), y = method_23318(), z = method_23321();
        class_238 reach = new class_238(x - 1.3, y - 0.5, z - 1.3, x + 1.3, y + 2.3, z + 1.3);
        method_73183().method_8390(class_1297.class, reach, e -> e != this).forEach(e -> e.method_5694(this));
    }

    // A melee hit with the attack damage attribute; a damageable held item wears by one and breaks at its max damage.
    public void method_7324(class_1297 target) {
        if (!(method_73183() instanceof class_3218 sw)) return;
        target.method_64397(sw, sw.method_48963().method_48802(this), (float) method_45325(class_5134.field_23721));
        class_1799 weapon = method_6047();
        if (weapon.method_7963()) {
            weapon.method_7974(weapon.method_7919() + 1);
            if (weapon.method_7919() >= weapon.method_7936()) weapon.method_7934(1);
        }
    }

    @Override
    protected void method_5652(class_11372 view) {
        super.method_5652(view);
    }

    @Override
    protected void method_5749(class_11368 view) {
        super.method_5749(view);
    }
}

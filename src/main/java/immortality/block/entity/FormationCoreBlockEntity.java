/*
 * The block entity keeps one rune stack, saves it and sends it to clients whenever it changes. Its
 * tick checks the flags every PULSE_TICKS ticks of world time, pays QI_COST by draining those
 * flags in scan order, and applies the rune's effect within the widest flag range. displayStatus
 * runs the same flag scan to report rune, flag count and stored qi.
 */
package immortality.block.entity;

import immortality.Immortality;
import immortality.cultivation.CultivationManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7225;

/**
 * Holds the rune of a formation. Once a second the rune's effect covers the area of the flags
 * that power the core, paid with QI_COST qi drawn from those flags; with too little qi the
 * formation rests.
 */
public class FormationCoreBlockEntity extends class_2586 {
    /**
     * Pulses follow world time modulo 20, so every core pulses on the same tick no matter when it
     * was placed.
     */
    private static final int PULSE_TICKS = 20;
    private static final int QI_COST = 5;
    /** Flags are looked for this far away on x and z (the jade flag's range) and 4 blocks up or down. */
    private static final int SEARCH_RADIUS = 24;

    /**
     * Never null from the constructor or from loading; the empty stack stands for no rune.
     */
    private class_1799 rune;

    public FormationCoreBlockEntity(class_2338 pos, class_2680 state) {
        super(Immortality.FORMATION_CORE_ENTITY, pos, state);
        this.rune = class_1799.field_8037;
    }

    public class_1799 getRune() {
        return this.rune;
    }

    /**
     * Marks the entity dirty, and on the server a block update with flag 3 makes clients ask for
     * the update packet that carries the new rune.
     */
    public void setRune(class_1799 stack) {
        this.rune = stack;
        this.method_5431();
        if (this.field_11863 != null && !this.field_11863.method_8608()) {
            this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 3);
        }
    }

    /**
     * Counts every flag in range, including empty ones, and sums their stored qi; the message goes
     * to chat, not the action bar.
     */
    public void displayStatus(class_1657 player) {
        List<FormationFlagBlockEntity> flags = this.poweringFlags();
        int qi = 0;
        for (FormationFlagBlockEntity flag : flags) {
            qi += flag.getCurrentQi();
        }
        class_2561 runeName = this.rune.method_7960() ? class_2561.method_43471("message.immortality.core.no_rune") : this.rune.method_7964();
        player.method_7353(class_2561.method_43469("message.immortality.core.status", runeName, flags.size(), qi), false);
    }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, FormationCoreBlockEntity core) {
        // Nothing happens on the client, without a rune, or between pulses.
        if (!(world instanceof class_3218 serverWorld) || core.rune.method_7960() || world.method_75260() % PULSE_TICKS != 0) {
            return;
        }

        List<FormationFlagBlockEntity> flags = core.poweringFlags();
        int available = 0;
        // The effect area uses the widest range among the flags; it stays 0 with no flags, but
        // then available is 0 too and the pulse stops below.
        int range = 0;
        for (FormationFlagBlockEntity flag : flags) {
            available += flag.getCurrentQi();
            range = Math.max(range, flag.getRange());
        }
        // With flags holding 3 and 4 qi the total is 7, so the pulse goes ahead even though
        // neither flag alone could pay 5.
        if (available < QI_COST) {
            return;
        }
        // addQi returns the negative amount actually drained from each flag.
        int cost = QI_COST;
        for (FormationFlagBlockEntity flag : flags) {
            // Draining flags of 3 and 4 qi: addQi(-5) on the first returns -3, leaving cost 2;
            // addQi(-2) on the second returns -2, cost reaches 0 and the loop stops.
            cost += flag.addQi(-cost);
            if (cost <= 0) break;
        }

        // The box grows by range on every side, up and down included, so it reaches farther than
        // the spherical flag ranges, especially at its corners.
        class_238 area = new class_238(pos).method_1014(range);
        class_1799 rune = core.rune;
        // The sword rune returns here and never reaches the player loop, so players in the area
        // get nothing from it.
        if (rune.method_31574(Immortality.SWORD_FOREST_RUNE)) {
            // Blades strike every hostile mob in the area.
            for (class_1588 mob : serverWorld.method_8390(class_1588.class, area, class_1588::method_5805)) {
                mob.method_64397(serverWorld, serverWorld.method_48963().method_48831(), 4.0F);
            }
            return;
        }
        for (class_3222 player : serverWorld.method_8390(class_3222.class, area, class_3222::method_5805)) {
            if (rune.method_31574(Immortality.SPIRIT_CONVERGENCE_RUNE)) {
                // Gathered qi flows into every cultivator in the area.
                CultivationManager.get(player).addQi(QI_COST);
            } else if (rune.method_31574(Immortality.TAIJI_SHIELD_RUNE)) {
                // The effect lasts 40 ticks, longer than the 20-tick pulse, so a refresh arrives
                // before it runs out; it is ambient, with no particles but with its icon shown.
                player.method_6092(new class_1293(class_1294.field_5907, PULSE_TICKS + 20, 0, true, false, true));
            } else if (rune.method_31574(Immortality.MIRAGE_CONCEALMENT_RUNE)) {
                player.method_6092(new class_1293(class_1294.field_5905, PULSE_TICKS + 20, 0, true, false, true));
            }
        }
    }

    /**
     * The formation flags whose range reaches this core.
     */
    private List<FormationFlagBlockEntity> poweringFlags() {
        // Scans 49 × 9 × 49 positions around the core on every call; a flag counts when its
        // squared distance fits its own range, so a flag at (10, 2, 10) needs range at least 15
        // because 204 ≤ 225. The world must be set before this is called.
        List<FormationFlagBlockEntity> flags = new ArrayList<>();
        for (int dx = -SEARCH_RADIUS; dx <= SEARCH_RADIUS; dx++) {
            for (int dy = -4; dy <= 4; dy++) {
                for (int dz = -SEARCH_RADIUS; dz <= SEARCH_RADIUS; dz++) {
                    if (this.field_11863.method_8321(this.field_11867.method_10069(dx, dy, dz)) instanceof FormationFlagBlockEntity flag
                            && dx * dx + dy * dy + dz * dz <= flag.getRange() * flag.getRange()) {
                        flags.add(flag);
                    }
                }
            }
        }
        return flags;
    }

    protected void method_11014(class_11368 tag) {
        super.method_11014(tag);
        // A missing or unreadable "Rune" entry loads as the empty stack.
        this.rune = tag.method_71426("Rune", class_1799.field_24671).orElse(class_1799.field_8037);
    }

    protected void method_11007(class_11372 tag) {
        super.method_11007(tag);
        // An empty rune is left out of the tag, and loading turns its absence back into the empty
        // stack.
        if (!this.rune.method_7960()) {
            tag.method_71468("Rune", class_1799.field_24671, this.rune);
        }
    }

    /**
     * The update packet and the initial chunk data both carry the full saved tag, so clients get
     * the rune the same way it is stored.
     */
    public class_2622 getUpdatePacket() {
        return class_2622.method_38585(this);
    }

    public class_2487 method_16887(class_7225.class_7874 registries) {
        return this.method_58692(registries);
    }

    public class_2596 method_38235() {
        return this.getUpdatePacket();
    }
}

package immortality.block.entity;

import immortality.Immortality;
import immortality.item.ModifierInstance;
import immortality.item.SpiritualBlueprintComponent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1264;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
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
 * Holds one item like the pedestal. The ritual runs for RITUAL_TICKS, then takes the offerings
 * from the jade pedestals around the altar and writes a tempered blueprint with their modifiers
 * onto the held item.
 */
public class JadeInfusionAltarBlockEntity extends class_2586 {
    private static final int RITUAL_TICKS = 100;
    /** Pedestals count up to this many blocks away on x and z, and one block up or down. */
    private static final int PEDESTAL_RADIUS = 4;

    private class_1799 item;
    private int ritualTicks;

    public JadeInfusionAltarBlockEntity(class_2338 pos, class_2680 state) {
        super(Immortality.JADE_INFUSION_ALTAR_ENTITY, pos, state);
        this.item = class_1799.field_8037;
    }

    public class_1799 getItem() {
        return this.item;
    }

    public void setItem(class_1799 stack) {
        this.item = stack;
        this.method_5431();
        if (this.field_11863 != null && !this.field_11863.method_8608()) {
            this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 3);
        }
    }

    public boolean isCrafting() {
        return this.ritualTicks > 0;
    }

    /**
     * Starts the ritual when the altar holds an item and at least one pedestal around it holds an
     * offering; otherwise tells the player what is missing.
     */
    public void tryStartRitual(class_3222 player) {
        if (this.item.method_7960() || this.isCrafting()) {
            return;
        }
        if (this.collectModifiers(false).isEmpty()) {
            player.method_7353(class_2561.method_43471("message.immortality.altar.no_offerings"), true);
            return;
        }
        this.ritualTicks = RITUAL_TICKS;
        this.method_5431();
        player.method_7353(class_2561.method_43471("message.immortality.altar.ritual_started"), true);
    }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, JadeInfusionAltarBlockEntity altar) {
        if (world.method_8608() || altar.ritualTicks <= 0) {
            return;
        }
        if (world instanceof class_3218 serverWorld && altar.ritualTicks % 10 == 0) {
            serverWorld.method_65096(class_2398.field_11214, pos.method_10263() + 0.5D, pos.method_10264() + 1.2D, pos.method_10260() + 0.5D, 12, 0.4D, 0.3D, 0.4D, 0.2D);
        }
        if (--altar.ritualTicks > 0) {
            return;
        }

        // Offerings taken away during the ritual no longer count; with none left it ends without
        // effect.
        List<ModifierInstance> modifiers = altar.collectModifiers(true);
        if (!modifiers.isEmpty() && !altar.item.method_7960()) {
            altar.item.method_57379(Immortality.SPIRITUAL_BLUEPRINT, new SpiritualBlueprintComponent(100, 1, modifiers));
        }
        altar.setItem(altar.item);
    }

    /**
     * One modifier per offering kind, its level the number of pedestals holding it, in the order
     * they are found. With consume set, the counted offerings are taken off their pedestals.
     */
    private List<ModifierInstance> collectModifiers(boolean consume) {
        Map<String, Integer> levels = new LinkedHashMap<>();
        for (int dx = -PEDESTAL_RADIUS; dx <= PEDESTAL_RADIUS; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                for (int dz = -PEDESTAL_RADIUS; dz <= PEDESTAL_RADIUS; dz++) {
                    if (this.field_11863.method_8321(this.field_11867.method_10069(dx, dy, dz)) instanceof JadePedestalBlockEntity pedestal) {
                        String id = modifierOf(pedestal.getItem());
                        if (id != null) {
                            levels.merge(id, 1, Integer::sum);
                            if (consume) {
                                pedestal.setItem(class_1799.field_8037);
                            }
                        }
                    }
                }
            }
        }
        List<ModifierInstance> modifiers = new ArrayList<>();
        levels.forEach((id, level) -> modifiers.add(new ModifierInstance(id, level)));
        return modifiers;
    }

    /**
     * The offering for each modifier InfusionDecoratorFactory knows: the element cores for ignis,
     * electrum and unyielding, heavenly iron for a sharp edge, a phoenix feather for swift wind and
     * spirit grass for vigor.
     */
    private static String modifierOf(class_1799 stack) {
        if (stack.method_31574(Immortality.FLAME_BEAST_CORE)) return "ignis";
        if (stack.method_31574(Immortality.LIGHTNING_BEAST_CORE)) return "electrum";
        if (stack.method_31574(Immortality.EARTH_BEAST_CORE)) return "unyielding";
        if (stack.method_31574(Immortality.HEAVENLY_IRON)) return "sharp";
        if (stack.method_31574(Immortality.PHOENIX_FEATHER)) return "swift";
        if (stack.method_31574(Immortality.SPIRIT_GRASS)) return "vigor";
        return null;
    }

    protected void method_11014(class_11368 tag) {
        super.method_11014(tag);
        this.item = tag.method_71426("Item", class_1799.field_24671).orElse(class_1799.field_8037);
        this.ritualTicks = tag.method_71424("RitualTicks", 0);
    }

    protected void method_11007(class_11372 tag) {
        super.method_11007(tag);
        if (!this.item.method_7960()) {
            tag.method_71468("Item", class_1799.field_24671, this.item);
        }
        tag.method_71465("RitualTicks", this.ritualTicks);
    }

    public void method_66473(class_2338 pos, class_2680 state) {
        if (this.field_11863 != null && !this.field_11863.method_8608() && !this.item.method_7960()) {
            class_1264.method_5449(this.field_11863, pos.method_10263(), pos.method_10264(), pos.method_10260(), this.item);
        }
        super.method_66473(pos, state);
    }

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

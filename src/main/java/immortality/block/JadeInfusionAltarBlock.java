/*
 * Altar block that stores one item in a JadeInfusionAltarBlockEntity and starts that entity's
 * ritual on request. Using the block places one main-hand item into an empty altar. A sneaking
 * player with an empty hand calls tryStartRitual, and any other use returns the stored item. While
 * the entity reports isCrafting every use is refused, so the stored item can't change mid-ritual.
 * method_31645 wires the entity's static tick.
 */
package immortality.block;

import com.mojang.serialization.MapCodec;

import immortality.Immortality;
import immortality.block.entity.JadeInfusionAltarBlockEntity;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class JadeInfusionAltarBlock extends class_2237 {
    public static final MapCodec<JadeInfusionAltarBlock> CODEC = method_54094(JadeInfusionAltarBlock::new);

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    public JadeInfusionAltarBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new JadeInfusionAltarBlockEntity(pos, state);
    }

    @Override
    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (world.method_8608()) {
            return class_1269.field_5812;
        }

        if (!(world.method_8321(pos) instanceof JadeInfusionAltarBlockEntity altar)) {
            return class_1269.field_5811;
        }

        class_1799 held = player.method_6047();
        class_1799 current = altar.getItem();
        // Checked before any insert or removal, returning field_21466 instead of success, so
        // nothing changes during crafting.
        if (altar.isCrafting()) {
            return class_1269.field_21466;
        }

        if (current.method_7960() && !held.method_7960()) {
            // Splits one item from the held stack and leaves the rest in hand.
            altar.setItem(held.method_7971(1));
            return class_1269.field_5812;
        }

        if (!current.method_7960()) {
            // Sneaking (method_5715) with an empty hand asks the entity to start; the stored item
            // stays in place whether or not the ritual starts.
            if (held.method_7960() && player.method_5715()) {
                // tryStartRitual needs a class_3222, so other player types get success with no
                // ritual.
                if (player instanceof class_3222 serverPlayer) {
                    altar.tryStartRitual(serverPlayer);
                }
                return class_1269.field_5812;
            }

            // Otherwise the stored item goes to the inventory through method_7398 and the slot is
            // emptied, even when the hand holds something.
            player.method_31548().method_7398(current);
            altar.setItem(class_1799.field_8037);
            return class_1269.field_5812;
        }

        // Reached only when both the altar slot and the hand are empty.
        return class_1269.field_5811;
    }

    @Override
    public @Nullable <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
        return method_31618(type, Immortality.JADE_INFUSION_ALTAR_ENTITY, (tickLevel, pos, blockState, blockEntity) -> JadeInfusionAltarBlockEntity.tick(tickLevel, pos, blockState, blockEntity));
    }
}

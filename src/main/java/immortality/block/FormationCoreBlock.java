/*
 * Block that holds one rune item inside its FormationCoreBlockEntity and lets players swap it by
 * using the block. On use, the main-hand stack decides the outcome. A rune goes in when the slot
 * is empty, an empty hand takes the stored rune back, and every other case shows the entity's
 * status. Runes are limited to the four items isRune checks, and method_31645 hooks the entity's
 * static tick for the matching entity type.
 */
package immortality.block;

import com.mojang.serialization.MapCodec;

import immortality.Immortality;
import immortality.block.entity.FormationCoreBlockEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

public class FormationCoreBlock extends class_2237 {
    public static final MapCodec<FormationCoreBlock> CODEC = method_54094(FormationCoreBlock::new);

    @Override
    public MapCodec<FormationCoreBlock> method_53969() {
        return CODEC;
    }

    public FormationCoreBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new FormationCoreBlockEntity(pos, state);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        // Proceeds only when method_8608 is false, so the rune moves on one side only.
        if (level.method_8608()) {
            return class_1269.field_5812;
        }

        // A missing or different block entity passes the interaction on instead of handling it.
        if (!(level.method_8321(pos) instanceof FormationCoreBlockEntity formation)) {
            return class_1269.field_5811;
        }

        class_1799 inHand = player.method_5998(class_1268.field_5808);
        // method_7971(1) splits one item off the held stack, so a stack of 5 runes leaves 4 in
        // hand and 1 in the core. A second rune is refused while the slot is occupied and falls
        // through to the status display.
        if (isRune(inHand) && formation.getRune().method_7960()) {
            formation.setRune(inHand.method_7971(1));
            player.method_7353(class_2561.method_43469("message.immortality.core.rune_inserted", formation.getRune().method_7964()), false);
            return class_1269.field_5812;
        }

        if (inHand.method_7960() && !formation.getRune().method_7960()) {
            // The hand receives the stored rune before the slot is emptied; reversing these would
            // hand over the already-cleared empty stack.
            player.method_6122(class_1268.field_5808, formation.getRune().method_7972());
            formation.setRune(class_1799.field_8037);
            player.method_7353(class_2561.method_43471("message.immortality.core.rune_removed"), false);
            return class_1269.field_5812;
        }

        // Reached for every other combination, for example holding a rune while one is already
        // inserted, or holding a non-rune item.
        formation.displayStatus(player);
        return class_1269.field_5812;
    }

    private boolean isRune(class_1799 stack) {
        // An empty stack is rejected before it is compared against the four rune items.
        if (stack.method_7960()) {
            return false;
        }

        return stack.method_31574(Immortality.SPIRIT_CONVERGENCE_RUNE)
                || stack.method_31574(Immortality.TAIJI_SHIELD_RUNE)
                || stack.method_31574(Immortality.MIRAGE_CONCEALMENT_RUNE)
                || stack.method_31574(Immortality.SWORD_FOREST_RUNE);
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> blockEntityType) {
        // method_31618 yields the ticker only when the requested type is FORMATION_CORE_ENTITY;
        // the lambda just forwards to FormationCoreBlockEntity.tick.
        return method_31618(blockEntityType, Immortality.FORMATION_CORE_ENTITY,
                (world, pos, blockState, entity) -> FormationCoreBlockEntity.tick(world, pos, blockState, entity));
    }
}

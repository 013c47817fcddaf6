/*
 * Pedestal block that displays a single item in its JadePedestalBlockEntity and has a custom
 * outline. The shape is a union of three boxes in sixteenths of a block: a low base, a narrower
 * pillar and a wide top. Using the block either places one main-hand item into an empty pedestal
 * or returns the stored item to the player's inventory.
 */
package immortality.block;

import com.mojang.serialization.MapCodec;

import immortality.block.entity.JadePedestalBlockEntity;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class JadePedestalBlock extends class_2237 {
    public static final MapCodec<JadePedestalBlock> CODEC = method_54094(JadePedestalBlock::new);

    /**
     * Units are sixteenths of a block: the base is 12 across and 3 tall.
     */
    private static final class_265 BASE = class_2248.method_9541(2.0D, 0.0D, 2.0D, 14.0D, 3.0D, 14.0D);
    /**
     * The pillar rises from 3 to 12 and is 8 across, narrower than the base.
     */
    private static final class_265 PILLAR = class_2248.method_9541(4.0D, 3.0D, 4.0D, 12.0D, 12.0D, 12.0D);
    /**
     * The top slab spans 14 across from height 12 to 16, overhanging the base.
     */
    private static final class_265 TOP = class_2248.method_9541(1.0D, 12.0D, 1.0D, 15.0D, 16.0D, 15.0D);
    /**
     * Combined once into a static shape, so method_9530 returns the same object for every state
     * and position.
     */
    private static final class_265 SHAPE = class_259.method_17786(BASE, PILLAR, TOP);

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    public JadePedestalBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new JadePedestalBlockEntity(pos, state);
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

        if (!(world.method_8321(pos) instanceof JadePedestalBlockEntity pedestal)) {
            return class_1269.field_5811;
        }

        class_1799 held = player.method_6047();
        class_1799 current = pedestal.getItem();
        // Places an item only into an empty pedestal, taking one: a held stack of 3 leaves 2 in
        // hand.
        if (current.method_7960() && !held.method_7960()) {
            pedestal.setItem(held.method_7971(1));
            return class_1269.field_5812;
        }

        // A stored item is returned whatever is held, so swapping items takes two uses.
        if (!current.method_7960()) {
            player.method_31548().method_7398(current);
            pedestal.setItem(class_1799.field_8037);
            return class_1269.field_5812;
        }

        return class_1269.field_5811;
    }
}

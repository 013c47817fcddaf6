/*
 * Stores one item stack on a jade pedestal, starting empty. setItem replaces the stack, marks the
 * entity changed and, when a world is present and method_8608 is false, triggers a block update.
 * The stack is saved under "Item" only when non-empty and comes back as empty when absent. When
 * method_66473 runs, a held stack is spilled into the world at the given position, and the full
 * saved data serves as the client update tag.
 */
package immortality.block.entity;

import immortality.Immortality;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1264;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

public class JadePedestalBlockEntity extends class_2586 {
    private class_1799 item;

    public JadePedestalBlockEntity(class_2338 pos, class_2680 state) {
        super(Immortality.JADE_PEDESTAL_ENTITY, pos, state);
        this.item = class_1799.field_8037;
    }

    public class_1799 getItem() {
        return this.item;
    }

    public void setItem(class_1799 stack) {
        // The reference is kept as given, so later changes to that same stack object show up on
        // the pedestal.
        this.item = stack;
        this.method_5431();
        if (this.field_11863 != null && !this.field_11863.method_8608()) {
            // Old and new state are the same with flag 3, re-announcing the block so clients get
            // the new item.
            this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 3);
        }

    }

    protected void method_11014(class_11368 tag) {
        super.method_11014(tag);
        // When the read yields nothing, the pedestal falls back to the empty stack.
        this.item = tag.method_71426("Item", class_1799.field_24671).orElse(class_1799.field_8037);
    }

    protected void method_11007(class_11372 tag) {
        super.method_11007(tag);
        // Writing nothing for an empty stack is safe because loading turns the absent key back
        // into empty.
        if (!this.item.method_7960()) {
            tag.method_71468("Item", class_1799.field_24671, this.item);
        }

    }

    public void method_66473(class_2338 pos, class_2680 state) {
        // Spills only a non-empty stack, and only when method_8608 is false, using the coordinates
        // of the pos argument rather than the entity's own field.
        if (this.field_11863 != null && !this.field_11863.method_8608() && !this.item.method_7960()) {
            class_1264.method_5449(this.field_11863, pos.method_10263(), pos.method_10264(), pos.method_10260(), this.item);
        }

        // The super call comes after the spill, so the stack is dropped before the rest of removal
        // runs.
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

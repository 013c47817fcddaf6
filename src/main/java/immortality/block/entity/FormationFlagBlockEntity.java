/*
 * Holds a Qi amount for a formation flag block, with capacity and range chosen by whether the
 * block's state is the jade flag (500 Qi, range 24) or any other (100 Qi, range 12). Every change
 * goes through setCurrentQi, which clamps the value, marks the entity changed and, when a world is
 * present and method_8608 is false, pushes a block update. Qi is saved and loaded under the key
 * "Qi", and the full saved data doubles as the client update tag.
 */
package immortality.block.entity;

import immortality.Immortality;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

public class FormationFlagBlockEntity extends class_2586 {
    private int currentQi;

    public FormationFlagBlockEntity(class_2338 pos, class_2680 state) {
        super(Immortality.FORMATION_FLAG_ENTITY, pos, state);
        this.currentQi = 0;
    }

    public int getMaxQi() {
        return this.method_11010().method_27852(Immortality.JADE_FLAG) ? 500 : 100;
    }

    public int getRange() {
        return this.method_11010().method_27852(Immortality.JADE_FLAG) ? 24 : 12;
    }

    public int getCurrentQi() {
        return this.currentQi;
    }

    public void setCurrentQi(int currentQi) {
        // Clamps to 0..getMaxQi(), so 120 on a plain flag becomes 100 and -5 becomes 0.
        this.currentQi = Math.max(0, Math.min(this.getMaxQi(), currentQi));
        this.method_5431();
        if (this.field_11863 != null && !this.field_11863.method_8608()) {
            // The same state is passed as old and new with flag 3, so the block is re-announced
            // without being changed.
            this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 3);
        }

    }

    /**
     * Returns the amount actually taken after clamping, so a caller can keep the rest; adding 30
     * at 90 of 100 stores 10 and returns 10.
     */
    public int addQi(int amount) {
        int before = this.currentQi;
        this.setCurrentQi(this.currentQi + amount);
        return this.currentQi - before;
    }

    protected void method_11014(class_11368 tag) {
        super.method_11014(tag);
        // A missing "Qi" entry reads as 0, and the loaded value is not clamped here.
        this.currentQi = tag.method_71424("Qi", 0);
    }

    protected void method_11007(class_11372 tag) {
        super.method_11007(tag);
        tag.method_71465("Qi", this.currentQi);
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

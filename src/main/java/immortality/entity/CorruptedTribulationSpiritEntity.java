/*
 * Defines a class_1588 subclass with fixed base attributes, a set of goals, one particle per
 * method_6007 call when its world reports method_8608, two item stacks dropped on top of the
 * inherited drops, and three fixed sounds. The static createAttributes builder and the instance
 * methods share no state of their own; they work only through the inherited fields field_6194,
 * field_6201, field_6185 and field_5974. method_6007 and method_6099 call their super versions
 * first, so the added work always follows the inherited work.
 */
package immortality.entity;

import immortality.Immortality;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class CorruptedTribulationSpiritEntity extends class_1588 {

    public CorruptedTribulationSpiritEntity(class_1299<? extends class_1588> entityType, class_1937 level) {
        super(entityType, level);
        // Assigned after the superclass constructor has run, so 45 replaces any value that
        // constructor left in field_6194.
        this.field_6194 = 45;
    }

    public static class_5132.class_5133 createAttributes() {
        // Chains five base values, each keyed by a class_5134 field, onto the builder from
        // class_1308.method_26828 and returns that builder unfinished for the caller to complete.
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 95.0)
                .method_26868(class_5134.field_23719, 0.30)
                .method_26868(class_5134.field_23721, 15.0)
                .method_26868(class_5134.field_23724, 8.0)
                .method_26868(class_5134.field_23717, 32.0);
    }

    protected void method_5959() {
        // Five goals go into field_6201 with priorities 0 to 4 and two into field_6185 with 1 and
        // 2; class_1366 is built with 1.2 and true, class_1361 with class_1657 and 8.0F.
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new class_1366(this, 1.2, true));
        this.field_6201.method_6277(2, new class_1394(this, 1.0));
        this.field_6201.method_6277(3, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(4, new class_1376(this));
        this.field_6185.method_6277(1, new class_1399(this, new Class[0]));
        this.field_6185.method_6277(2, new class_1400(this, class_1657.class, true));
    }

    @Override
    public void method_6007() {
        super.method_6007();
        // When method_8608 is false, nothing happens beyond the super call.
        if (this.method_73183().method_8608()) {
            // Each method_43058 call is a separate draw, taken left to right; draws 0.25, 0.5 and
            // 0.75 give offsets (0.25−0.5)×0.8 = −0.2, 0.5×1.5 = 0.75 and (0.75−0.5)×0.8 = 0.2
            // from method_73189.
            class_243 pos = this.method_73189().method_1031(
                    (this.field_5974.method_43058() - 0.5) * 0.8,
                    this.field_5974.method_43058() * 1.5,
                    (this.field_5974.method_43058() - 0.5) * 0.8
            );
            // The last three arguments are 0.0, 0.05 and 0.0, so only the middle component is
            // non-zero.
            this.method_73183().method_8406(class_2398.field_29644, pos.field_1352, pos.field_1351, pos.field_1350, 0.0, 0.05, 0.0);
        }
    }

    @Override
    protected void method_6099(class_3218 level, class_1282 damageSource, boolean recentlyHit) {
        super.method_6099(level, damageSource, recentlyHit);
        // Both stacks are added after super, so they come on top of the inherited drops; the
        // crystal count is always 1, while the ore count is 1 plus method_43048(2), so a draw of 1
        // gives 2 ore.
        this.method_5775(level, new class_1799(Immortality.THUNDER_INTENT_CRYSTAL, 1));
        this.method_5775(level, new class_1799(Immortality.THUNDER_LIGHTNING_ORE_ITEM, 1 + this.field_5974.method_43048(2)));
    }

    /**
     * All three sound methods return a fixed class_3417 constant and read no state; method_6011
     * ignores its damage source.
     */
    protected class_3414 method_5994() {
        return class_3417.field_14813;
    }

    protected class_3414 method_6011(class_1282 damageSource) {
        return class_3417.field_15149;
    }

    protected class_3414 method_6002() {
        return class_3417.field_14974;
    }
}

/*
 * Defines a class_1588 subclass with the heaviest base attributes here, slower goals, damage from
 * most sources scaled down before the superclass applies it, a particle per method_6007 call when
 * method_8608 holds, two drops added after the inherited ones, and three fixed sounds.
 * method_64397 adjusts its amount before calling super, while method_6007 and method_6099 call
 * super first and add work after.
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
import net.minecraft.class_8103;

public class JadeAutomatonEntity extends class_1588 {

    public JadeAutomatonEntity(class_1299<? extends class_1588> entityType, class_1937 level) {
        super(entityType, level);
        // Set after super, so 50 replaces any value the superclass constructor left in field_6194.
        this.field_6194 = 50;
    }

    public static class_5132.class_5133 createAttributes() {
        // Six class_5134-keyed values, one more than the other entities here, including
        // field_23718 at 0.9, while field_23717 is 24.0 instead of 32.0.
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 160.0)
                .method_26868(class_5134.field_23719, 0.22)
                .method_26868(class_5134.field_23721, 18.0)
                .method_26868(class_5134.field_23724, 16.0)
                .method_26868(class_5134.field_23718, 0.9)
                .method_26868(class_5134.field_23717, 24.0);
    }

    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        // class_1366 gets 1.1 and class_1394 gets 0.8, both lower than the values the other
        // entities pass.
        this.field_6201.method_6277(1, new class_1366(this, 1.1, true));
        this.field_6201.method_6277(2, new class_1394(this, 0.8));
        this.field_6201.method_6277(3, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(4, new class_1376(this));
        this.field_6185.method_6277(1, new class_1399(this, new Class[0]));
        this.field_6185.method_6277(2, new class_1400(this, class_1657.class, true));
    }

    @Override
    public boolean method_64397(class_3218 level, class_1282 damageSource, float amount) {
        // Damage from sources outside the tag is cut to 35%
        if (!damageSource.method_48789(class_8103.field_42241)) {
            // A 20.0F hit from a source without the class_8103.field_42241 tag becomes 7.0F; a
            // tagged source skips this line and keeps its full amount.
            amount *= 0.35F;
        }
        // super receives the possibly reduced amount, so its work and the boolean it returns are
        // based on that value, not the original.
        return super.method_64397(level, damageSource, amount);
    }

    @Override
    public void method_6007() {
        super.method_6007();
        // The particle step runs only when method_8608 returns true.
        if (this.method_73183().method_8608()) {
            // Vertical spread reaches up to 2.0, the tallest in this package; a draw of 0.5 gives
            // 1.0 above method_73189.
            class_243 pos = this.method_73189().method_1031(
                    (this.field_5974.method_43058() - 0.5) * 0.8,
                    this.field_5974.method_43058() * 2.0,
                    (this.field_5974.method_43058() - 0.5) * 0.8
            );
            // Only the middle of the last three arguments is non-zero, at 0.01.
            this.method_73183().method_8406(class_2398.field_11211, pos.field_1352, pos.field_1351, pos.field_1350, 0.0, 0.01, 0.0);
        }
    }

    @Override
    protected void method_6099(class_3218 level, class_1282 damageSource, boolean recentlyHit) {
        super.method_6099(level, damageSource, recentlyHit);
        // The jade count is 2 plus method_43048(3); a draw of 2 gives 4, a draw of 0 gives 2.
        this.method_5775(level, new class_1799(Immortality.IMMORTALS_JADE, 2 + this.field_5974.method_43048(3)));
        // The marrow stack is always a single item, added after the jade.
        this.method_5775(level, new class_1799(Immortality.SPIRIT_VEIN_MARROW, 1));
    }

    /**
     * The three sound methods return fixed class_3417 constants and read no state.
     */
    protected class_3414 method_5994() {
        return class_3417.field_21077;
    }

    protected class_3414 method_6011(class_1282 damageSource) {
        return class_3417.field_14959;
    }

    protected class_3414 method_6002() {
        return class_3417.field_15055;
    }
}

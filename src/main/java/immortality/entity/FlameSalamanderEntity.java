/*
 * Defines a class_1588 subclass with fixed base attributes, a spawn check on the block under the
 * spawn position, the same seven goal slots as the other entities in this package, a method_5639
 * call on every target it successfully hits, a particle per method_6007 call when method_8608
 * holds, and three fixed sounds. The attack and particle overrides run their super versions first
 * and add to the result without changing it.
 */
package immortality.entity;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5819;

public class FlameSalamanderEntity extends class_1588 {

    public FlameSalamanderEntity(class_1299<? extends class_1588> entityType, class_1937 level) {
        super(entityType, level);
        // Set after super, so 25 overrides whatever the superclass constructor put in field_6194.
        this.field_6194 = 25;
    }

    public static class_5132.class_5133 createAttributes() {
        // Same pattern as the other entities here: five class_5134-keyed values chained onto the
        // class_1308.method_26828 builder, which is returned for the caller to finish.
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 70.0)
                .method_26868(class_5134.field_23719, 0.30)
                .method_26868(class_5134.field_23721, 10.0)
                .method_26868(class_5134.field_23724, 6.0)
                .method_26868(class_5134.field_23717, 32.0);
    }

    public static boolean checkSpawnRules(class_1299<FlameSalamanderEntity> type, class_5425 level, class_3730 spawnReason, class_2338 pos, class_5819 random) {
        // Only the block state at pos.method_10074() decides the result; its method_51367 value is
        // returned directly.
        return level.method_8320(pos.method_10074()).method_51367();
    }

    protected void method_5959() {
        // Priorities 0 to 4 in field_6201 and 1 and 2 in field_6185, with class_1366 given 1.2 and
        // true and class_1400 targeting class_1657 with true.
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new class_1366(this, 1.2, true));
        this.field_6201.method_6277(2, new class_1394(this, 1.0));
        this.field_6201.method_6277(3, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(4, new class_1376(this));
        this.field_6185.method_6277(1, new class_1399(this, new Class[0]));
        this.field_6185.method_6277(2, new class_1400(this, class_1657.class, true));
    }

    @Override
    public boolean method_6121(class_3218 level, class_1297 target) {
        // super decides whether the attack landed; the extra step runs only when it returns true
        // and the target is a class_1309, and hit is returned unchanged either way.
        boolean hit = super.method_6121(level, target);
        if (hit && target instanceof class_1309 living) {
            // Passes the fixed 5.0F on every successful hit, regardless of any value the target
            // already has.
            living.method_5639(5.0F);
        }
        return hit;
    }

    @Override
    public void method_6007() {
        super.method_6007();
        // Without method_8608 the method does only the super work.
        if (this.method_73183().method_8608()) {
            // The vertical spread is 0.8 rather than 1.5; draws of 0.5 for each call put the
            // particle 0.0, 0.4 and 0.0 from method_73189.
            class_243 pos = this.method_73189().method_1031(
                    (this.field_5974.method_43058() - 0.5) * 0.8,
                    this.field_5974.method_43058() * 0.8,
                    (this.field_5974.method_43058() - 0.5) * 0.8
            );
            // Only the middle of the last three arguments is non-zero, at 0.02.
            this.method_73183().method_8406(class_2398.field_11240, pos.field_1352, pos.field_1351, pos.field_1350, 0.0, 0.02, 0.0);
        }
    }

    /**
     * Each sound method returns a fixed class_3417 constant; method_6011 ignores its damage
     * source.
     */
    protected class_3414 method_5994() {
        return class_3417.field_14991;
    }

    protected class_3414 method_6011(class_1282 damageSource) {
        return class_3417.field_14842;
    }

    protected class_3414 method_6002() {
        return class_3417.field_14580;
    }
}

/*
 * Defines a class_1314 subclass, not class_1588 like the other entities here, with base
 * attributes, a spawn check on the block below, goals whose class_1366 gets false, two class_1293
 * instances and a particle burst on each class_1309 it successfully hits, an occasional particle
 * in method_6007, and sound methods that return null. The attack and method_6007 overrides call
 * super first and keep its result; nothing in this class writes field_6194.
 */
package immortality.entity;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5819;

public class SpiritBeastEntity extends class_1314 {

    public SpiritBeastEntity(class_1299<? extends class_1314> entityType, class_1937 level) {
        // Unlike the class_1588 entities in this package, the constructor only calls super and
        // assigns nothing.
        super(entityType, level);
    }

    public static class_5132.class_5133 createAttributes() {
        // method_26828 is reached through class_1314 here; the five class_5134-keyed values are
        // chained as in the other classes.
        return class_1314.method_26828()
                .method_26868(class_5134.field_23716, 50.0)
                .method_26868(class_5134.field_23719, 0.28)
                .method_26868(class_5134.field_23721, 8.0)
                .method_26868(class_5134.field_23724, 4.0)
                .method_26868(class_5134.field_23717, 32.0);
    }

    public static boolean checkSpiritBeastSpawnRules(class_1299<SpiritBeastEntity> type, class_5425 level, class_3730 spawnReason, class_2338 pos, class_5819 random) {
        // The result is the method_51367 value of the block state at pos.method_10074(), and
        // nothing else about pos is checked.
        return level.method_8320(pos.method_10074()).method_51367();
    }

    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        // class_1366 gets 1.25 and false, where each class_1588 entity in this package passes
        // true.
        this.field_6201.method_6277(1, new class_1366(this, 1.25, false));
        this.field_6201.method_6277(2, new class_1394(this, 1.0));
        this.field_6201.method_6277(3, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(4, new class_1376(this));
        this.field_6185.method_6277(1, new class_1399(this, new Class[0]));
        this.field_6185.method_6277(2, new class_1400(this, class_1657.class, true));
    }

    @Override
    public boolean method_6121(class_3218 level, class_1297 target) {
        // Effects and particles only follow when super returns true and the target is a
        // class_1309; hurt is returned unchanged either way.
        boolean hurt = super.method_6121(level, target);
        if (hurt && target instanceof class_1309 living) {
            // Two separate class_1293 instances are made for each hit: field_5909 with 60 and 1,
            // then field_5911 with 60 and 0.
            living.method_6092(new class_1293(class_1294.field_5909, 60, 1));
            living.method_6092(new class_1293(class_1294.field_5911, 60, 0));
            // Uses the level passed in rather than method_73183, placing the burst 1.0 above the
            // target's method_23318, with 8, 0.2, 0.3, 0.2 and 0.05 after the position.
            level.method_65096(
                    class_2398.field_22246,
                    living.method_23317(),
                    living.method_23318() + 1.0,
                    living.method_23321(),
                    8,
                    0.2,
                    0.3,
                    0.2,
                    0.05
            );
        }
        return hurt;
    }

    @Override
    public void method_6007() {
        super.method_6007();
        // && short-circuits, so the random draw is taken only when method_8608 holds; a draw of
        // 0.29F then adds a particle and 0.31F skips it.
        if (this.method_73183().method_8608() && this.field_5974.method_43057() < 0.3F) {
            // The position comes from method_23322(0.6), method_23319() + 0.3 and
            // method_23325(0.6), not from method_73189 plus offsets as in the other classes.
            this.method_73183()
                    .method_8406(
                            class_2398.field_11211,
                            this.method_23322(0.6),
                            this.method_23319() + 0.3,
                            this.method_23325(0.6),
                            0.0,
                            0.02,
                            0.0
                    );
        }
    }

    /**
     * All three sound methods return null instead of a class_3414.
     */
    protected class_3414 method_5994() {
        return null;
    }

    protected class_3414 method_6011(class_1282 damageSource) {
        return null;
    }

    protected class_3414 method_6002() {
        return null;
    }
}

/*
 * Defines a class_1588 subclass with lighter base attributes than the other entities here, a spawn
 * check on the block below the spawn position, the usual seven goal slots, a class_1293 applied to
 * each class_1309 it successfully hits, a small particle per method_6007 call when method_8608
 * holds, and three fixed sounds. The attack and particle overrides call super first and only add
 * work on top of it.
 */
package immortality.entity;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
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

public class FrostFoxEntity extends class_1588 {

    public FrostFoxEntity(class_1299<? extends class_1588> entityType, class_1937 level) {
        super(entityType, level);
        // Assigned after super, so 20 replaces any value the superclass constructor left in
        // field_6194.
        this.field_6194 = 20;
    }

    public static class_5132.class_5133 createAttributes() {
        // Five class_5134-keyed base values go onto the class_1308.method_26828 builder;
        // field_23719 is 0.35 here, the highest in this package.
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 45.0)
                .method_26868(class_5134.field_23719, 0.35)
                .method_26868(class_5134.field_23721, 6.0)
                .method_26868(class_5134.field_23724, 4.0)
                .method_26868(class_5134.field_23717, 32.0);
    }

    public static boolean checkSpawnRules(class_1299<FrostFoxEntity> type, class_5425 level, class_3730 spawnReason, class_2338 pos, class_5819 random) {
        // Returns the method_51367 result for the block state one step down from pos via
        // method_10074, so nothing else about the position is checked.
        return level.method_8320(pos.method_10074()).method_51367();
    }

    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        // class_1366 gets 1.25 here, where the class_1588 entities in this package otherwise pass
        // 1.2 or 1.1.
        this.field_6201.method_6277(1, new class_1366(this, 1.25, true));
        this.field_6201.method_6277(2, new class_1394(this, 1.0));
        this.field_6201.method_6277(3, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(4, new class_1376(this));
        this.field_6185.method_6277(1, new class_1399(this, new Class[0]));
        this.field_6185.method_6277(2, new class_1400(this, class_1657.class, true));
    }

    @Override
    public boolean method_6121(class_3218 level, class_1297 target) {
        // The effect step is skipped whenever super returns false or the target is not a
        // class_1309; the super result is passed back as is.
        boolean hit = super.method_6121(level, target);
        if (hit && target instanceof class_1309 living) {
            // A new class_1293 with class_1294.field_5909, 100 and 2 is built for each successful
            // hit, so no instance is shared between targets.
            living.method_6092(new class_1293(class_1294.field_5909, 100, 2));
        }
        return hit;
    }

    @Override
    public void method_6007() {
        super.method_6007();
        // Particles are only added when method_8608 returns true.
        if (this.method_73183().method_8608()) {
            // The spread is 0.6 on every axis; a draw of 0.9 for the first call gives
            // (0.9−0.5)×0.6 = 0.24 on x.
            class_243 pos = this.method_73189().method_1031(
                    (this.field_5974.method_43058() - 0.5) * 0.6,
                    this.field_5974.method_43058() * 0.6,
                    (this.field_5974.method_43058() - 0.5) * 0.6
            );
            // Only the middle of the last three arguments is non-zero, at 0.01, the smallest in
            // this package's class_1588 entities.
            this.method_73183().method_8406(class_2398.field_28013, pos.field_1352, pos.field_1351, pos.field_1350, 0.0, 0.01, 0.0);
        }
    }

    /**
     * The three sound methods return fixed class_3417 constants and read no state.
     */
    protected class_3414 method_5994() {
        return class_3417.field_18056;
    }

    protected class_3414 method_6011(class_1282 damageSource) {
        return class_3417.field_18061;
    }

    protected class_3414 method_6002() {
        return class_3417.field_18059;
    }
}

/*
 * Defines a class_1588 subclass that, after a successful melee hit in method_6121, puts two
 * 100-tick effects on a living target. It emits one particle per method_6007 call when method_8608
 * is true. Its method_6099 adds one or two VOID_RIFT_CRYSTAL items. Its attributes and goal list
 * follow TribulationLordEntity's layout, with lower values and no bar or damage filter.
 */
package immortality.entity;

import immortality.Immortality;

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
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class VoidBeastEntity extends class_1588 {
    public VoidBeastEntity(class_1299<? extends class_1588> entityType, class_1937 level) {
        super(entityType, level);
        // 35 here, against 150 in TribulationLordEntity.
        this.field_6194 = 35;
    }

    public static class_5132.class_5133 createAttributes() {
        // No field_23718 entry is set, unlike TribulationLordEntity, so that attribute keeps
        // whatever method_26828 supplies.
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 85.0D)
                .method_26868(class_5134.field_23719, 0.35D)
                .method_26868(class_5134.field_23721, 12.0D)
                .method_26868(class_5134.field_23724, 4.0D)
                .method_26868(class_5134.field_23717, 32.0D);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        // Same priorities as TribulationLordEntity; only class_1366 speed 1.3 and class_1361 range
        // 8 differ.
        this.field_6201.method_6277(1, new class_1366(this, 1.3D, true));
        this.field_6201.method_6277(2, new class_1394(this, 1.0D));
        this.field_6201.method_6277(3, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(4, new class_1376(this));

        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    @Override
    public boolean method_6121(class_3218 level, class_1297 target) {
        // Effects apply only when the superclass reports a hit and the target is class_1309; the
        // superclass result is returned unchanged.
        boolean hit = super.method_6121(level, target);
        if (hit && target instanceof class_1309 living) {
            // Both effects last 100 ticks; amplifiers 0 and 1 put field_5909 one level above
            // field_5919.
            living.method_6092(new class_1293(class_1294.field_5919, 100, 0));
            living.method_6092(new class_1293(class_1294.field_5909, 100, 1));
        }
        return hit;
    }

    @Override
    public void method_6007() {
        super.method_6007();
        // The single particle has zero velocity and sits at a random offset within ±0.4
        // horizontally and 0 to 1.2 up.
        if (this.method_73183().method_8608()) {
            class_243 pos = this.method_73189().method_1031((this.field_5974.method_43058() - 0.5) * 0.8, this.field_5974.method_43058() * 1.2, (this.field_5974.method_43058() - 0.5) * 0.8);
            this.method_73183().method_8406(class_2398.field_11214, pos.field_1352, pos.field_1351, pos.field_1350, 0, 0, 0);
        }
    }

    @Override
    protected void method_6099(class_3218 level, class_1282 damageSource, boolean recentlyHit) {
        super.method_6099(level, damageSource, recentlyHit);
        // method_43048(2) yields 0 or 1, so the stack holds 1 or 2 crystals, added after the
        // superclass drops.
        this.method_5775(level, new class_1799(Immortality.VOID_RIFT_CRYSTAL, 1 + this.field_5974.method_43048(2)));
    }

    @Override
    protected class_3414 method_5994() { return class_3417.field_14696; }
    @Override protected class_3414 method_6011(class_1282 damageSource) { return class_3417.field_14797; }
    @Override protected class_3414 method_6002() { return class_3417.field_14608; }
}

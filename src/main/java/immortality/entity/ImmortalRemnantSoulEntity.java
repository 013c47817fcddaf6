/*
 * Defines a class_1588 subclass with fixed base attributes, the usual goals with a wider
 * class_1361 range, a method_6005 call on each class_1309 it successfully hits, a particle per
 * method_6007 call when method_8608 holds, a guaranteed drop and a chance drop added after the
 * inherited ones, and three fixed sounds. Its overrides call their super versions first, so the
 * inherited results are never altered, only extended.
 */
package immortality.entity;

import immortality.Immortality;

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
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class ImmortalRemnantSoulEntity extends class_1588 {

    public ImmortalRemnantSoulEntity(class_1299<? extends class_1588> entityType, class_1937 level) {
        super(entityType, level);
        // Set after super, so 40 overrides any value the superclass constructor stored in
        // field_6194.
        this.field_6194 = 40;
    }

    public static class_5132.class_5133 createAttributes() {
        // Chains five class_5134-keyed values onto the class_1308.method_26828 builder;
        // field_23716 is 110.0 and field_23724 is 10.0 here.
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 110.0)
                .method_26868(class_5134.field_23719, 0.32)
                .method_26868(class_5134.field_23721, 14.0)
                .method_26868(class_5134.field_23724, 10.0)
                .method_26868(class_5134.field_23717, 32.0);
    }

    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new class_1366(this, 1.2, true));
        this.field_6201.method_6277(2, new class_1394(this, 1.0));
        // class_1361 gets 10.0F here where the other entities pass 8.0F; the remaining goals match
        // theirs.
        this.field_6201.method_6277(3, new class_1361(this, class_1657.class, 10.0F));
        this.field_6201.method_6277(4, new class_1376(this));
        this.field_6185.method_6277(1, new class_1399(this, new Class[0]));
        this.field_6185.method_6277(2, new class_1400(this, class_1657.class, true));
    }

    @Override
    public boolean method_6121(class_3218 level, class_1297 target) {
        // The knockback step needs super to report a hit and the target to be a class_1309; hit is
        // returned unchanged.
        boolean hit = super.method_6121(level, target);
        // The direction arguments are this entity's coordinates minus the target's: with this at x
        // 10 and the target at x 12, method_6005 receives −2 for x, and 0.8 is always passed
        // first.
        if (hit && target instanceof class_1309 living) {
            // Knock the target away from this entity
            living.method_6005(0.8, this.method_23317() - target.method_23317(), this.method_23321() - target.method_23321());
        }
        return hit;
    }

    @Override
    public void method_6007() {
        super.method_6007();
        // No particle is added unless method_8608 returns true.
        if (this.method_73183().method_8608()) {
            // The spread is 0.9 horizontally and up to 1.5 vertically; a vertical draw of 0.2
            // gives 0.3 above method_73189.
            class_243 pos = this.method_73189().method_1031(
                    (this.field_5974.method_43058() - 0.5) * 0.9,
                    this.field_5974.method_43058() * 1.5,
                    (this.field_5974.method_43058() - 0.5) * 0.9
            );
            // The particle's last three arguments are 0.0, 0.03 and 0.0.
            this.method_73183().method_8406(class_2398.field_22246, pos.field_1352, pos.field_1351, pos.field_1350, 0.0, 0.03, 0.0);
        }
    }

    @Override
    protected void method_6099(class_3218 level, class_1282 damageSource, boolean recentlyHit) {
        super.method_6099(level, damageSource, recentlyHit);
        // The shard stack holds 1 plus method_43048(2); a draw of 0 gives 1 shard, a draw of 1
        // gives 2.
        this.method_5775(level, new class_1799(Immortality.IMMORTAL_SOUL_SHARD, 1 + this.field_5974.method_43048(2)));
        // The jade slip is dropped only when the method_43057 draw is below 0.25F: 0.2 adds it,
        // 0.3 does not; this draw is separate from the shard count draw above.
        if (this.field_5974.method_43057() < 0.25F) {
            this.method_5775(level, new class_1799(Immortality.ANCIENT_JADE_SLIP, 1));
        }
    }

    /**
     * Each sound method returns a fixed class_3417 constant; method_6011 ignores its damage
     * source.
     */
    protected class_3414 method_5994() {
        return class_3417.field_14812;
    }

    protected class_3414 method_6011(class_1282 damageSource) {
        return class_3417.field_15072;
    }

    protected class_3414 method_6002() {
        return class_3417.field_14964;
    }
}

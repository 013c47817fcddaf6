/*
 * Defines a class_1588 subclass that shows a class_3213 bar, strikes its current target every 120
 * server ticks and refuses any damage that is not counted as qi damage. method_5958 drives the
 * strike timer and sets the bar's progress to method_6032 divided by method_6063 on every call.
 * method_5837 adds players to that same bar and method_5742 removes them. method_64397 routes each
 * incoming source through isQiDamage, which reads the attacker's CultivationData and main-hand
 * item.
 */
package immortality.entity;

import immortality.Immortality;
import immortality.cultivation.CultivationData;
import immortality.cultivation.CultivationManager;

import net.minecraft.class_1259;
import net.minecraft.class_1282;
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
import net.minecraft.class_1538;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.class_8103;

public class TribulationLordEntity extends class_1588 {
    /**
     * A single bar per entity, named from the translation key; its progress is rewritten on every
     * method_5958 call, so nothing else has to set it.
     */
    private final class_3213 bossEvent = new class_3213(class_2561.method_43471("entity.immortality.tribulation_lord"),
            class_1259.class_1260.field_5780, class_1259.class_1261.field_5795);

    /**
     * Counts method_5958 calls made while a target exists; it is reset only on reaching 120, not
     * when the target changes.
     */
    private int lightningTimer = 0;

    public TribulationLordEntity(class_1299<? extends class_1588> entityType, class_1937 level) {
        super(entityType, level);
        // Set to 150 here, against 35 in VoidBeastEntity.
        this.field_6194 = 150;
    }

    public static class_5132.class_5133 createAttributes() {
        // Compared with VoidBeastEntity, every shared attribute is higher except field_23719 (0.28
        // vs 0.35), and field_23718 is set only here.
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 300.0D)
                .method_26868(class_5134.field_23719, 0.28D)
                .method_26868(class_5134.field_23721, 14.0D)
                .method_26868(class_5134.field_23724, 10.0D)
                .method_26868(class_5134.field_23718, 0.8D)
                .method_26868(class_5134.field_23717, 64.0D);
    }

    /**
     * Spawning only needs the block state below pos to pass method_51367; no other condition is
     * checked.
     */
    public static boolean checkSpawnRules(class_1299<TribulationLordEntity> type, class_5425 level, class_3730 spawnReason, class_2338 pos, class_5819 random) {
        return level.method_8320(pos.method_10074()).method_51367();
    }

    @Override
    protected void method_5959() {
        // Priorities and goal types match VoidBeastEntity; only the class_1366 speed (1.2 vs 1.3)
        // and the class_1361 range (16 vs 8) differ.
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new class_1366(this, 1.2D, true));
        this.field_6201.method_6277(2, new class_1394(this, 1.0D));
        this.field_6201.method_6277(3, new class_1361(this, class_1657.class, 16.0F));
        this.field_6201.method_6277(4, new class_1376(this));

        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    @Override
    protected void method_5958(class_3218 level) {
        super.method_5958(level);
        // Runs before the strike logic, so the bar stays current even with no target; for example,
        // 150 / 300 gives a progress of 0.5.
        this.bossEvent.method_5408(this.method_6032() / this.method_6063());

        // The timer advances only with a target and method_5805 true; losing the target pauses the
        // count rather than clearing it.
        if (this.method_5968() != null && this.method_5805()) {
            this.lightningTimer++;
            // The counter returns to 0 before the spawn, so strikes land on qualifying calls 120,
            // 240, 360 and so on.
            if (this.lightningTimer >= 120) {
                this.lightningTimer = 0;
                class_1309 target = this.method_5968();
                // method_5883 may return null, hence the check; the new entity is placed at the
                // target's coordinates as they are at this tick.
                class_1538 bolt = class_1299.field_6112.method_5883(level, class_3730.field_16462);
                if (bolt != null) {
                    bolt.method_5814(target.method_23317(), target.method_23318(), target.method_23321());
                    level.method_8649(bolt);
                }
            }
        }
    }

    @Override
    public void method_5837(class_3222 player) {
        super.method_5837(player);
        // Pairs with method_14089 in method_5742, so a player is on the bar only between those two
        // calls.
        this.bossEvent.method_14088(player);
    }

    @Override
    public void method_5742(class_3222 player) {
        super.method_5742(player);
        this.bossEvent.method_14089(player);
    }

    @Override
    public boolean method_64397(class_3218 level, class_1282 source, float amount) {
        // A rejected source deals nothing and returns false, yet still plays both sounds and
        // spawns particles.
        if (!isQiDamage(source)) {
            level.method_8396(null, method_24515(), class_3417.field_15150.comp_349(), class_3419.field_15251, 1.5F, 0.8F);
            level.method_8396(null, method_24515(), class_3417.field_14785, class_3419.field_15251, 0.8F, 1.8F);

            // Each rejected hit spawns 20 iterations × 2 types × count 2 = 80 particles, each
            // within ±0.75 horizontally and 0 to 2 blocks up from method_73189.
            for (int i = 0; i < 20; i++) {
                class_243 pos = this.method_73189().method_1031((this.field_5974.method_43058() - 0.5) * 1.5, this.field_5974.method_43058() * 2.0, (this.field_5974.method_43058() - 0.5) * 1.5);
                level.method_65096(class_2398.field_11208, pos.field_1352, pos.field_1351, pos.field_1350, 2, 0.1, 0.1, 0.1, 0.2);
                level.method_65096(class_2398.field_29644, pos.field_1352, pos.field_1351, pos.field_1350, 2, 0.1, 0.1, 0.1, 0.2);
            }

            // Only a class_3222 attacker gets the message and a reflected hit of 20% of amount,
            // for example 10 becomes 2, from a source built by method_48818 with this entity.
            if (source.method_5529() instanceof class_3222 player) {
                player.method_64398(class_2561.method_43471("message.immortality.boss.qi_barrier_repel"));
                player.method_64397(level, this.method_48923().method_48818(this), amount * 0.2F);
            }
            return false;
        }
        // Accepted qi damage takes the normal superclass path unchanged.
        return super.method_64397(level, source, amount);
    }

    /**
     * Three checks run in order: any of the three class_8103 tags; a class_3222 attacker whose
     * stage tier is above 0 or whose currentQi is above 0; or a non-empty main-hand item that has
     * SPIRITUAL_BLUEPRINT or an id in the immortality namespace. A non-player attacker with none
     * of the tags always yields false.
     */
    private boolean isQiDamage(class_1282 source) {
        if (source.method_48789(class_8103.field_42241) ||
                source.method_48789(class_8103.field_42249) ||
                source.method_48789(class_8103.field_42246)) return true;

        if (source.method_5529() instanceof class_3222 player) {
            CultivationData data = CultivationManager.get(player);
            // A tier-0 player passes while currentQi is above 0; once currentQi is 0, that player
            // needs a qualifying item.
            if (data.stage().tier() > 0 || data.currentQi() > 0) return true;

            class_1799 weapon = player.method_6047();
            if (!weapon.method_7960()) {
                if (weapon.method_57826(Immortality.SPIRITUAL_BLUEPRINT)) return true;
                // Only the namespace of the item's id in class_7923.field_41178 is compared, so
                // any item under exactly immortality counts, whatever its path.
                String namespace = class_7923.field_41178.method_10221(weapon.method_7909()).method_12836();
                if (namespace.equals("immortality")) return true;
            }
        }
        return false;
    }

    @Override
    protected class_3414 method_5994() { return class_3417.field_15024; }
    /**
     * method_6011 ignores its damageSource and returns the same sound for every hit.
     */
    @Override protected class_3414 method_6011(class_1282 damageSource) { return class_3417.field_15086; }
    @Override protected class_3414 method_6002() { return class_3417.field_14773; }
}

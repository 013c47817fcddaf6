// Stand-in for Minecraft's MeleeAttackGoal (intermediary class_1366): walks straight at the target and hits it every 20 ticks within 2 blocks.
package net.minecraft;

public class class_1366 extends class_1352 {
    private final class_1314 mob;
    private final double speed;
    private int cooldown;

    public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
        this.mob = mob;
        this.speed = speed;
    }

    @Override
    public void method_6268() {
        class_1309 target = mob.target;
        if (cooldown > 0) cooldown--;
        if (target == null || !target.method_5805() || target.method_73183() != mob.method_73183()) {
            mob.target = null;
            return;
        }
        double distance = Math.sqrt(mob.method_5858(target));
        if (distance > 2) {
            double step = Math.min(distance - 1.5, speed * mob.method_45325(class_5134.field_23719)) / distance;
            // This stub steps straight toward the target through any blocks, where Minecraft's
            // goal follows a path from the navigator.
            mob.method_5814(mob.method_23317() + (target.method_23317() - mob.method_23317()) * step,
                    mob.method_23318() + (target.method_23318() - mob.method_23318()) * step,
                    mob.method_23321() + (target.method_23321() - mob.method_23321()) * step);
        } else if (cooldown == 0 && mob.method_73183() instanceof class_3218 sw) {
            mob.method_6121(sw, target);
            cooldown = 20;
        }
    }
}

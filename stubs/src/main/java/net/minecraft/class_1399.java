// Stand-in for Minecraft's RevengeGoal (intermediary class_1399): targets whoever last hurt the mob.
package net.minecraft;

public class class_1399 extends class_1352 {
    private final class_1314 mob;

    public class_1399(class_1314 mob, Class<?>... noRevengeTypes) {
        this.mob = mob;
    }

    @Override
    public void method_6268() {
        if (mob.attacker != null && mob.attacker.method_5805()) mob.target = mob.attacker;
    }
}

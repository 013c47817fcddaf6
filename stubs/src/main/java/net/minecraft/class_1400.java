// Stand-in for Minecraft's ActiveTargetGoal (intermediary class_1400): with no target, takes the nearest living one of its class in follow range.
package net.minecraft;

import java.util.Comparator;

public class class_1400<T extends class_1309> extends class_1352 {
    private final class_1308 mob;
    private final Class<T> targetClass;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this.mob = mob;
        this.targetClass = targetClass;
    }

    @Override
    public void method_6268() {
        if (mob.target != null) return;
        class_238 box = new class_238(mob.method_24515()).method_1014(mob.method_45325(class_5134.field_23717));
        mob.method_73183().method_8390(targetClass, box, e -> e != mob && e.method_5805() && !(e instanceof class_1657 p && (p.method_68878() || p.method_7325())))
                .stream().min(Comparator.comparingDouble(mob::method_5858)).ifPresent(e -> mob.target = e);
    }
}

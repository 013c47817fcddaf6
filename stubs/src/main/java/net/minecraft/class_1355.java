// Stand-in for Minecraft's GoalSelector (intermediary class_1355): goals by priority, all ticked in priority order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class class_1355 {
    public final TreeMap<Integer, List<class_1352>> goals = new TreeMap<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.computeIfAbsent(priority, p -> new ArrayList<>()).add(goal);
    }

    public void method_6275() {
        goals.values().forEach(list -> list.forEach(class_1352::method_6268));
    }
}

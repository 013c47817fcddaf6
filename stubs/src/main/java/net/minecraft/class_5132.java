// Stand-in for Minecraft's DefaultAttributeContainer (intermediary class_5132): attribute values, the fallback for the rest.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5132 {
    private final Map<class_6880<class_1320>, Double> field_23713;

    public class_5132(Map<class_6880<class_1320>, Double> instances) {
        field_23713 = instances;
    }

    public static class_5133 method_26861() {
        return new class_5133();
    }

    public double method_26862(class_6880<class_1320> attribute) {
        // An attribute not set gives its fallback here, unlike Minecraft, which throws.
        return field_23713.getOrDefault(attribute, attribute.comp_349().fallback());
    }

    public static class class_5133 {
        private final Map<class_6880<class_1320>, Double> instances = new HashMap<>();

        public class_5133 method_26868(class_6880<class_1320> attribute, double value) {
            instances.put(attribute, value);
            return this;
        }

        public class_5132 method_26866() {
            return new class_5132(new HashMap<>(instances));
        }
    }
}

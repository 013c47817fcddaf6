// Stand-in for Minecraft's Item (intermediary class_1792) and its Settings (class_1793).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 implements class_1935 {
    public static final Map<class_2248, class_1792> field_8003 = new HashMap<>();
    final int maxDamage;
    final String translationKey;

    public class_1792(class_1793 settings) {
        this.maxDamage = settings.maxDamage;
        class_2960 id = settings.registryKey.method_29177();
        this.translationKey = (settings.blockPrefixed ? "block." : "item.") + id.method_12836() + "." + id.method_12832();
    }

    public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    // Stack sizes are not modelled: maxCount only chains.
    public static class class_1793 {
        class_5321<class_1792> registryKey;
        int maxDamage;
        boolean blockPrefixed;

        public class_1793 method_63686(class_5321<class_1792> key) {
            registryKey = key;
            return this;
        }

        public class_1793 method_63685() {
            blockPrefixed = true;
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            return this;
        }

        public class_1793 method_7895(int maxDamage) {
            // Minecraft's settings also cap the stack at one item; this stub keeps only the
            // number.
            this.maxDamage = maxDamage;
            return this;
        }
    }
}

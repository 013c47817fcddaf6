// Stand-in for Minecraft's LootPool (intermediary class_55) and its Builder (class_56): rolls and item entries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public record class_55(class_5662 rolls, List<class_77> entries) {
    public static class_56 method_347() {
        return new class_56();
    }

    public static class class_56 {
        /**
         * This stays null until method_352 is called, while vanilla's builder starts at a constant
         * one roll.
         */
        private class_5662 rolls;
        private final List<class_77> entries = new ArrayList<>();

        public class_56 method_352(class_5662 rolls) {
            this.rolls = rolls;
            return this;
        }

        public class_56 method_351(class_77 entry) {
            entries.add(entry);
            return this;
        }

        public class_55 method_355() {
            return new class_55(rolls, List.copyOf(entries));
        }
    }
}

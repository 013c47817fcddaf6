/*
 * Decides whether a slain mob yields a beast core item. A static table maps each registered entity
 * type to one core item and a drop chance, and the static initializer fills it once through
 * register. handleDeath looks up the dying entity's type in that table. If the damage source's
 * method_5529 is a class_3222 and the random roll passes, it spawns the core and messages that
 * player.
 */
package immortality.beast;

import immortality.Immortality;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public final class BeastCoreDropService {
    /**
     * Keyed by entity type, so registering the same type twice keeps only the last rule, and types
     * absent here never drop anything.
     */
    private static final Map<class_1299<?>, DropRule> DROP_RULES = new HashMap<>();

    static {
        register(class_1299.field_6091, Immortality.SPIRIT_BEAST_CORE, 0.60F);
        register(class_1299.field_6078, Immortality.SPIRIT_BEAST_CORE, 0.35F);
        register(class_1299.field_6145, Immortality.SPIRIT_BEAST_CORE, 0.25F);

        register(class_1299.field_6099, Immortality.FLAME_BEAST_CORE, 0.65F);
        register(class_1299.field_6102, Immortality.FLAME_BEAST_CORE, 0.35F);
        register(class_1299.field_6107, Immortality.FLAME_BEAST_CORE, 0.50F);

        register(class_1299.field_6134, Immortality.EARTH_BEAST_CORE, 1.00F);
        register(class_1299.field_6147, Immortality.EARTH_BEAST_CORE, 0.45F);
        register(class_1299.field_21973, Immortality.EARTH_BEAST_CORE, 0.30F);
    }

    private BeastCoreDropService() {
    }

    public static void handleDeath(class_1309 entity, class_1282 source) {
        // Returns before any lookup when method_8608 on the entity's world is true, so the roll
        // and the drop happen only where it is false.
        if (entity.method_73183().method_8608()) {
            return;
        }

        DropRule rule = DROP_RULES.get(entity.method_5864());
        if (rule == null) {
            return;
        }

        // Only kills credited to a class_3222 through method_5529 count; any other attacker, or
        // none, yields nothing.
        if (!(source.method_5529() instanceof class_3222 player)) {
            return;
        }

        // Drops only when the roll is strictly below the rule's chance: with chance 0.35, a roll
        // of 0.20 drops and a roll of 0.35 returns.
        if (entity.method_59922().method_43057() >= rule.chance()) {
            return;
        }

        class_1799 stack = new class_1799(rule.item());
        class_1542 dropped = entity.method_7329(stack, false, true);
        // The player is messaged only when method_7329 returns a non-null item entity, so a failed
        // spawn stays silent.
        if (dropped != null) {
            player.method_64398(class_2561.method_43469("message.immortality.core_obtained", stack.method_7964()));
        }
    }

    private static void register(class_1299<?> entityType, class_1792 item, float chance) {
        DROP_RULES.put(entityType, new DropRule(item, chance));
    }

    private record DropRule(class_1792 item, float chance) {
    }
}

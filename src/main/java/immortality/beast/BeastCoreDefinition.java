package immortality.beast;

import immortality.Immortality;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

/**
 * What a beast core gives a breakthrough: its bonus to the chance. The foundation breakthrough
 * needs one and consumes it.
 */
public record BeastCoreDefinition(class_1792 item, double breakthroughBonus) {
    private static final List<BeastCoreDefinition> CORES = List.of(
        new BeastCoreDefinition(Immortality.SPIRIT_BEAST_CORE, 0.05D),
        new BeastCoreDefinition(Immortality.FLAME_BEAST_CORE, 0.10D),
        new BeastCoreDefinition(Immortality.EARTH_BEAST_CORE, 0.10D),
        new BeastCoreDefinition(Immortality.FROST_BEAST_CORE, 0.10D),
        new BeastCoreDefinition(Immortality.LIGHTNING_BEAST_CORE, 0.15D)
    );

    /**
     * Null when the stack is not a beast core.
     */
    public static BeastCoreDefinition get(class_1799 stack) {
        for (BeastCoreDefinition core : CORES) {
            if (stack.method_31574(core.item)) {
                return core;
            }
        }
        return null;
    }
}

package immortality.cultivation;

import immortality.beast.BeastCoreDefinition;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

public final class BreakthroughService {
    private BreakthroughService() {
    }

    /**
     * The qi needed is a full store. The chance starts at 0.5, gains 0.2 of stability and 0.1 of
     * purity, loses 0.3 of deviation and 0.03 per tier, adds the body's bonus and the bonus of a core
     * the attempt consumes, and stays within 0.05..0.95. A new player's is 0.6.
     */
    public static BreakthroughPreview preview(class_3222 player, CultivationData data) {
        CultivationStage stage = data.stage();
        BreakthroughCoreSelection core = selectCore(player, data);
        String research = stage.requiredResearch();

        double chance = 0.5D + data.stability() * 0.2D + data.purity() * 0.1D - data.deviation() * 0.3D
            - stage.tier() * 0.03D;
        if (data.body() != null) {
            chance += data.body().breakthroughBonus();
        }
        if (core.required() && core.present()) {
            chance += core.definition().breakthroughBonus();
        }

        return new BreakthroughPreview(
            data.breakthroughCooldown() > 0,
            stage.next() == stage,
            !core.required() || core.present(),
            research == null || data.researches().contains(research),
            research,
            data.maxQi(),
            Math.max(0.05D, Math.min(0.95D, chance))
        );
    }

    /**
     * The first beast core in the inventory, and its slot. A core is required only for the
     * foundation breakthrough.
     */
    public static BreakthroughCoreSelection selectCore(class_3222 player, CultivationData data) {
        boolean required = data.stage() == CultivationStage.FOUNDATION_ESTABLISHMENT;
        class_1661 inventory = player.method_31548();
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            class_1799 stack = inventory.method_5438(slot);
            BeastCoreDefinition definition = BeastCoreDefinition.get(stack);
            if (definition != null && !stack.method_7960()) {
                return new BreakthroughCoreSelection(definition, stack, slot, required);
            }
        }
        return new BreakthroughCoreSelection(null, class_1799.field_8037, -1, required);
    }
}

package immortality.technique;

import immortality.cultivation.CultivationData;
import immortality.technique.command.TechniqueCommandRegistry;

import net.minecraft.class_2561;
import net.minecraft.class_3222;

public final class TechniqueService {
    private TechniqueService() {
    }

    /**
     * Each known technique adds 0.05 qi per second.
     */
    public static double qiGainBonus(CultivationData data) {
        return data.techniques().size() * 0.05D;
    }

    /**
     * Invokes the selected technique: its cost is paid, then its effect applied. Returns the
     * message for the player.
     */
    public static class_2561 invoke(class_3222 player, CultivationData data) {
        TechniqueDefinition technique = TechniqueRegistry.get(data.selectedTechnique());
        if ("none".equals(technique.id())) {
            return class_2561.method_43471("message.immortality.technique.none_selected");
        }
        if (data.currentQi() < technique.qiCost()) {
            return class_2561.method_43469("message.immortality.technique.not_enough_qi", technique.qiCost());
        }
        data.addQi(-technique.qiCost());
        TechniqueCommandRegistry.execute(technique.effectId(), player, data, technique);
        return class_2561.method_43469("message.immortality.technique.invoked", technique.titleComponent());
    }
}

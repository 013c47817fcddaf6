package immortality.manual;

import immortality.cultivation.CultivationStage;

import net.minecraft.class_2561;

/**
 * A cultivation manual: breakthroughs may reach its max stage but not go past it.
 */
public record ManualDefinition(String id, CultivationStage maxStage) {
    public class_2561 titleComponent() {
        return class_2561.method_43471("manual.immortality." + this.id);
    }
}

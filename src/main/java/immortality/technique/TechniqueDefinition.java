package immortality.technique;

import net.minecraft.class_2561;

/**
 * effectId is the TechniqueCommandRegistry key run on invocation; invoking costs qiCost qi.
 */
public record TechniqueDefinition(
    String id,
    String effectId,
    int qiCost,
    int activationDurationTicks,
    int activationAmplifier
) {
    public class_2561 titleComponent() {
        return class_2561.method_43471("technique.immortality." + this.id);
    }
}

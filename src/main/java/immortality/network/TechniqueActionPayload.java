package immortality.network;

import immortality.Immortality;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Client to server: a technique action ("cycle_next", "clear", "invoke" or "set") and, for "set",
 * the technique id ("" otherwise). Handled by CultivationManager.handleTechniqueAction.
 */
public record TechniqueActionPayload(String action, String id) implements class_8710 {
    public static final class_8710.class_9154<TechniqueActionPayload> ID = new class_8710.class_9154<>(Immortality.id("technique_action"));
    public static final class_9139<class_9129, TechniqueActionPayload> CODEC = class_9139.method_56435(
        class_9135.field_48554, TechniqueActionPayload::action,
        class_9135.field_48554, TechniqueActionPayload::id,
        TechniqueActionPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}

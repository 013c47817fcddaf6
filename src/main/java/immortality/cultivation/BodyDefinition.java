/*
 * Describes a body by id with breakthrough and stability bonuses, deriving its translation key and
 * display name from the id.
 */
package immortality.cultivation;

import net.minecraft.class_2561;

public record BodyDefinition(String id, double breakthroughBonus, double stabilityBonus) {
    /**
     * For id "iron" the key is body.immortality.iron.
     */
    public String translationKey() {
        return "body.immortality." + id;
    }

    public class_2561 displayNameComponent() {
        return class_2561.method_43471(translationKey());
    }
}

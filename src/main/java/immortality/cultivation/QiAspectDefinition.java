/*
 * Describes a qi aspect by its id and the ids it connects to, and gives its translated title.
 */
package immortality.cultivation;

import java.util.List;

import net.minecraft.class_2561;

public record QiAspectDefinition(
    String id,
    List<String> connections
) {
    public class_2561 titleComponent() {
        return class_2561.method_43471("aspect.immortality." + this.id);
    }

    /**
     * An aspect always connects to itself; otherwise only ids listed in connections match,
     * compared case-sensitively.
     */
    public boolean connectsTo(String otherId) {
        return this.id.equals(otherId) || this.connections.contains(otherId);
    }
}

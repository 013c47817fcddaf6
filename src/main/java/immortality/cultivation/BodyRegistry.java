package immortality.cultivation;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Body constitutions. The breakthrough bonus adds to the breakthrough chance; the stability bonus
 * adds to the qi gained per second (BodyConstitutionQiHandler).
 */
public final class BodyRegistry {
    public static final BodyDefinition NONE = new BodyDefinition("none", 0.0D, 0.0D);
    private static final Map<String, BodyDefinition> BODIES = new LinkedHashMap<>();

    static {
        register(NONE);
        register(new BodyDefinition("iron", 0.05D, 0.10D));
        register(new BodyDefinition("jade", 0.10D, 0.20D));
    }

    private BodyRegistry() {
    }

    private static void register(BodyDefinition body) {
        BODIES.put(body.id(), body);
    }

    /**
     * An unknown id gives the none body.
     */
    public static BodyDefinition get(String id) {
        return BODIES.getOrDefault(id, NONE);
    }
}

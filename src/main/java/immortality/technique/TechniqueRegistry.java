/*
 * Holds the technique table keyed by id in registration order. get falls back to NONE for unknown
 * ids, and all() exposes only the registered entries, so NONE, never put in the map, is left out
 * of that list.
 */
package immortality.technique;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One technique per effect of TechniqueCommandRegistry. "none" is no technique; it is not listed
 * in all().
 */
public final class TechniqueRegistry {
    public static final TechniqueDefinition NONE = new TechniqueDefinition("none", "none", 0, 0, 0);
    private static final Map<String, TechniqueDefinition> TECHNIQUES = new LinkedHashMap<>();

    static {
        // Arguments are id, effect id, qi cost, duration in ticks and amplifier; karma_sight is
        // the one entry whose effect id, glowing, differs from its id.
        register(new TechniqueDefinition("night_vision", "night_vision", 10, 1200, 0));
        register(new TechniqueDefinition("speed", "speed", 15, 600, 1));
        register(new TechniqueDefinition("strength", "strength", 20, 600, 1));
        register(new TechniqueDefinition("resistance", "resistance", 25, 600, 0));
        register(new TechniqueDefinition("regeneration", "regeneration", 30, 200, 1));
        register(new TechniqueDefinition("karma_sight", "glowing", 20, 600, 0));
    }

    private TechniqueRegistry() {
    }

    private static void register(TechniqueDefinition technique) {
        TECHNIQUES.put(technique.id(), technique);
    }

    /**
     * An unknown id gives the none technique.
     */
    public static TechniqueDefinition get(String id) {
        return TECHNIQUES.getOrDefault(id, NONE);
    }

    public static Collection<TechniqueDefinition> all() {
        // Returns the map's live values view in registration order, not a copy.
        return TECHNIQUES.values();
    }
}

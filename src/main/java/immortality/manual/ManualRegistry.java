package immortality.manual;

import immortality.cultivation.CultivationStage;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The manuals of the five manual items, each allowing a higher stage. Without a manual ("none")
 * no breakthrough is allowed.
 */
public final class ManualRegistry {
    public static final ManualDefinition NONE = new ManualDefinition("none", CultivationStage.MORTAL);
    private static final Map<String, ManualDefinition> MANUALS = new LinkedHashMap<>();

    static {
        register(NONE);
        register(new ManualDefinition("stone_body", CultivationStage.CORE_FORMATION));
        register(new ManualDefinition("wandering_cloud", CultivationStage.NASCENT_SOUL));
        register(new ManualDefinition("crimson_flame", CultivationStage.ILLUSORY_YIN));
        register(new ManualDefinition("nine_dragons", CultivationStage.NIRVANA_SCRYER));
        register(new ManualDefinition("omniscience", CultivationStage.VOID_TRIBULANT));
    }

    private ManualRegistry() {
    }

    private static void register(ManualDefinition manual) {
        MANUALS.put(manual.id(), manual);
    }

    /**
     * An unknown id gives the none manual.
     */
    public static ManualDefinition get(String id) {
        return MANUALS.getOrDefault(id, NONE);
    }
}

package immortality.cultivation;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Researches, in the order "research next" takes them, and the qi aspects their insights are in.
 * Each stage's breakthrough names the research it requires (CultivationStage.requiredResearch).
 */
public final class ResearchRegistry {
    private static final Map<String, QiAspectDefinition> ASPECTS = new LinkedHashMap<>();
    private static final Map<String, ResearchDefinition> RESEARCHES = new LinkedHashMap<>();

    static {
        // One aspect per qi type. An insight into an element also covers spirit, and demonic
        // covers fire.
        for (QiType type : QiType.values()) {
            String id = type.name().toLowerCase(Locale.ROOT);
            List<String> connections = switch (type) {
                case SPIRIT -> List.of();
                case DEMONIC -> List.of("fire");
                default -> List.of("spirit");
            };
            ASPECTS.put(id, new QiAspectDefinition(id, connections));
        }

        register("spirit_sense", List.of("spirit"), ResearchRewardType.SKILL, "night_vision");
        register("iron_body", List.of("earth"), ResearchRewardType.BODY, "iron");
        register("swift_meridians", List.of("water"), ResearchRewardType.SKILL, "speed");
        register("flame_strength", List.of("fire"), ResearchRewardType.SKILL, "strength");
        register("stone_skin", List.of("earth", "spirit"), ResearchRewardType.SKILL, "resistance");
        register("living_spring", List.of("water", "spirit"), ResearchRewardType.SKILL, "regeneration");
        register("jade_body", List.of("earth", "water"), ResearchRewardType.BODY, "jade");
        register("karmic_sight", List.of("demonic", "spirit"), ResearchRewardType.SKILL, "karma_sight");
    }

    private ResearchRegistry() {
    }

    private static void register(String id, List<String> aspects, ResearchRewardType rewardType, String rewardId) {
        RESEARCHES.put(id, new ResearchDefinition(id, aspects, rewardType, rewardId));
    }

    /**
     * Null when the id is unknown.
     */
    public static ResearchDefinition get(String id) {
        return RESEARCHES.get(id);
    }

    public static Collection<ResearchDefinition> all() {
        return RESEARCHES.values();
    }

    /**
     * Null when the id is unknown.
     */
    public static QiAspectDefinition aspect(String id) {
        return ASPECTS.get(id);
    }

    public static Collection<QiAspectDefinition> aspects() {
        return ASPECTS.values();
    }

    /**
     * The first aspect of the research that no held insight connects to, or null when all are met.
     */
    public static String missingAspect(ResearchDefinition research, Set<String> insights) {
        for (String aspect : research.aspects()) {
            boolean met = insights.stream()
                .map(ASPECTS::get)
                .anyMatch(held -> held != null && held.connectsTo(aspect));
            if (!met) {
                return aspect;
            }
        }
        return null;
    }
}

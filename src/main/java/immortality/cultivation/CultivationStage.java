package immortality.cultivation;

import java.util.Locale;

import net.minecraft.class_2561;

/**
 * Declaration order fixes ordinals and tiers (tier = ordinal); saved data stores the ordinal.
 * Each stage names the research its breakthrough requires, or null when none is needed.
 */
public enum CultivationStage {
    MORTAL(null),
    FOUNDATION_ESTABLISHMENT("spirit_sense"),
    CORE_FORMATION("iron_body"),
    NASCENT_SOUL("swift_meridians"),
    ASCENDANT("flame_strength"),
    ILLUSORY_YIN("stone_skin"),
    CORPOREAL_YANG("living_spring"),
    NIRVANA_SCRYER("jade_body"),
    NIRVANA_CLEANSER("karmic_sight"),
    VOID_TRIBULANT(null);

    private final String requiredResearch;

    CultivationStage(String requiredResearch) {
        this.requiredResearch = requiredResearch;
    }

    public int tier() {
        return this.ordinal();
    }

    /**
     * The last stage is the peak: its next stage is itself.
     */
    public CultivationStage next() {
        CultivationStage[] stages = values();
        return stages[Math.min(this.ordinal() + 1, stages.length - 1)];
    }

    public CultivationStage previous() {
        return values()[Math.max(this.ordinal() - 1, 0)];
    }

    /**
     * 100 at mortal, then 300, 600, 1000 ... 5500 at the peak.
     */
    public int maxQi() {
        return 50 * (this.tier() + 1) * (this.tier() + 2);
    }

    public String requiredResearch() {
        return this.requiredResearch;
    }

    public class_2561 displayName() {
        return class_2561.method_43471("stage.immortality." + this.name().toLowerCase(Locale.ROOT));
    }
}

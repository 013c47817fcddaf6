/*
 * Maps cultivation data to one of nine state instances. A null data object or a null stage both
 * resolve to the mortal state.
 */
package immortality.cultivation.state;

import immortality.cultivation.CultivationData;
import immortality.cultivation.CultivationStage;

public final class CultivatorStateResolver {
    /**
     * Each state is created once and returned for every matching call, so one instance is shared
     * by all players at that state.
     */
    private static final CultivatorState MORTAL = new MortalState();
    private static final CultivatorState CORE_FORMATION = new CoreFormationState();
    private static final CultivatorState NASCENT_SOUL = new NascentSoulState();
    private static final CultivatorState ASCENDANT = new AscendantState();
    private static final CultivatorState ILLUSORY_YIN = new IllusoryYinState();
    private static final CultivatorState CORPOREAL_YANG = new CorporealYangState();
    private static final CultivatorState NIRVANA_SCRYER = new NirvanaScryerState();
    private static final CultivatorState NIRVANA_CLEANSER = new NirvanaCleanserState();
    private static final CultivatorState VOID_TRIBULANT = new VoidTribulantState();

    private CultivatorStateResolver() {
    }

    public static CultivatorState resolve(CultivationData data) {
        if (data == null) {
            return MORTAL;
        }
        CultivationStage stage = data.stage();
        if (stage == null) {
            return MORTAL;
        }

        // The five named high stages map directly to their own states. Every other stage falls
        // through to tier thresholds, checked from highest to lowest.
        return switch (stage) {
            case VOID_TRIBULANT -> VOID_TRIBULANT;
            case NIRVANA_CLEANSER -> NIRVANA_CLEANSER;
            case NIRVANA_SCRYER -> NIRVANA_SCRYER;
            case CORPOREAL_YANG -> CORPOREAL_YANG;
            case ILLUSORY_YIN -> ILLUSORY_YIN;
            // A tier at or above ASCENDANT's tier gives the ascendant state, and anything below
            // CORE_FORMATION's tier is mortal. For example, a stage whose tier lies between
            // NASCENT_SOUL and ASCENDANT resolves to NASCENT_SOUL.
            default -> stage.tier() >= CultivationStage.ASCENDANT.tier() ? ASCENDANT :
                stage.tier() >= CultivationStage.NASCENT_SOUL.tier() ? NASCENT_SOUL :
                    stage.tier() >= CultivationStage.CORE_FORMATION.tier() ? CORE_FORMATION :
                        MORTAL;
        };
    }
}

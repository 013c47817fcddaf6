package immortality.cultivation.breakthrough.strategy;

import immortality.cultivation.CultivationStage;

/**
 * Factory for selecting breakthrough strategies based on stage.
 * Foundation Establishment uses its own strategy; all other stages use the standard one.
 */
public final class BreakthroughStrategyFactory {

    /**
     * Both strategies hold no state, so one shared instance of each serves every player and every
     * call.
     */
    private static final BreakthroughStrategy STANDARD = new StandardBreakthroughStrategy();
    private static final BreakthroughStrategy FOUNDATION = new FoundationBreakthroughStrategy();

    private BreakthroughStrategyFactory() {}

    /**
     * Get the breakthrough strategy for the given cultivation stage.
     *
     * @param stage The current cultivation stage
     * @return The appropriate breakthrough strategy
     */
    public static BreakthroughStrategy getStrategy(CultivationStage stage) {
        // Only this exact stage is special; any other value, null included, falls through to
        // STANDARD.
        if (stage == CultivationStage.FOUNDATION_ESTABLISHMENT) {
            return FOUNDATION;
        }
        return STANDARD;
    }
}

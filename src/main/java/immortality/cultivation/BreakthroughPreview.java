package immortality.cultivation;

/**
 * What a breakthrough attempt would meet right now; requiredResearchId is null when the stage
 * needs none.
 */
public record BreakthroughPreview(
    boolean cooldownActive,
    boolean peakReached,
    boolean coreMet,
    boolean researchMet,
    String requiredResearchId,
    int requiredQi,
    double chance
) {
}

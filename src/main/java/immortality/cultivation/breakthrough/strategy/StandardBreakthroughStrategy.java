/*
 * Runs a breakthrough attempt for every stage except Foundation Establishment. It checks, in
 * order, the cooldown, whether the peak is reached, the manual's stage limit, required research
 * and qi. Each unmet check returns a FAILURE without changing the data; the peak case reports
 * chance 1.0 and the others report 0.0. Once all checks pass, qi is spent and a roll is compared
 * with the preview's chance. Stage, stability, deviation, purity or cooldown are then updated
 * before listeners are notified.
 */
package immortality.cultivation.breakthrough.strategy;

import immortality.cultivation.BreakthroughOutcome;
import immortality.cultivation.BreakthroughPreview;
import immortality.cultivation.BreakthroughResult;
import immortality.cultivation.BreakthroughService;
import immortality.cultivation.CultivationData;
import immortality.cultivation.ResearchDefinition;
import immortality.cultivation.ResearchRegistry;
import immortality.cultivation.event.CultivationEventDispatcher;

import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Standard breakthrough strategy for most cultivation stages.
 * Handles QI-based progression with research requirements and manual constraints.
 */
public class StandardBreakthroughStrategy implements BreakthroughStrategy {

    @Override
    public BreakthroughResult attempt(class_3222 player, CultivationData data) {
        BreakthroughPreview preview = BreakthroughService.preview(player, data);
        if (preview.cooldownActive()) {
            return new BreakthroughResult(BreakthroughOutcome.FAILURE, 0.0D,
                class_2561.method_43471("message.immortality.breakthrough.cooldown"));
        }
        // Because this check runs before the manual limit check, next() below is only called when
        // the preview does not report the peak.
        if (preview.peakReached()) {
            return new BreakthroughResult(BreakthroughOutcome.FAILURE, 1.0D,
                class_2561.method_43471("message.immortality.breakthrough.peak"));
        }
        // The tier of the stage the player would reach is compared with the tier of the manual's
        // highest stage. A manual capped at the current stage blocks the attempt, and the message
        // names that manual.
        if (data.stage().next().tier() > data.manual().maxStage().tier()) {
            return new BreakthroughResult(BreakthroughOutcome.FAILURE, 0.0D,
                class_2561.method_43469("message.immortality.breakthrough.manual_limit", data.manual().titleComponent()));
        }
        String missingResearch = preview.researchMet() ? null : preview.requiredResearchId();
        if (missingResearch != null) {
            ResearchDefinition missingDefinition = ResearchRegistry.get(missingResearch);
            class_2561 missingName = missingDefinition != null
                    ? missingDefinition.titleComponent()
                    : class_2561.method_43470(missingResearch);
            return new BreakthroughResult(BreakthroughOutcome.FAILURE, 0.0D,
                    class_2561.method_43469("message.immortality.breakthrough.missing_research", missingName));
        }
        int requiredQi = preview.requiredQi();
        if (data.currentQi() < requiredQi) {
            return new BreakthroughResult(BreakthroughOutcome.FAILURE, 0.0D,
                    class_2561.method_43469("message.immortality.breakthrough.not_enough_qi", requiredQi));
        }

        double chance = preview.chance();
        double roll = player.method_59922().method_43058();
        // Qi is spent whatever the roll, so failures also consume it. This strategy neither
        // requires nor consumes a core.
        data.setCurrentQi(data.currentQi() - requiredQi);
        if (roll <= chance) {
            // The success is flawed when the roll lands within 0.16 below the chance. With chance
            // 0.5, roll 0.4 gives a flawed success (0.4 > 0.34) and roll 0.2 gives a clean one.
            boolean flawed = roll > (chance - 0.16D);
            data.setStage(data.stage().next());
            data.addStability(flawed ? -0.12D : 0.08D);
            data.addDeviation(flawed ? 0.10D : -0.08D);
            data.addPurity(0.03D);
            CultivationEventDispatcher.dispatchSuccess(player, data.stage(), flawed);
            return new BreakthroughResult(
                    flawed ? BreakthroughOutcome.FLAWED_SUCCESS : BreakthroughOutcome.SUCCESS,
                    chance,
                    class_2561.method_43471(flawed
                            ? "message.immortality.breakthrough.success_flawed"
                            : "message.immortality.breakthrough.success"));
        }

        // The failure is severe when the roll exceeds the chance by more than 0.18. With chance
        // 0.5, roll 0.6 is a plain failure and roll 0.8 is a deviation. A deviation brings larger
        // stability and deviation penalties and a cooldown of 2400 instead of 1200.
        boolean severe = roll > (chance + 0.18D);
        data.addStability(severe ? -0.20D : -0.08D);
        data.addDeviation(severe ? 0.25D : 0.10D);
        data.setBreakthroughCooldown(severe ? 2400 : 1200);
        // The stage is unchanged here, so listeners get the stage the attempt was made from.
        CultivationEventDispatcher.dispatchFailure(player, data.stage(), severe);
        return new BreakthroughResult(
                severe ? BreakthroughOutcome.DEVIATION : BreakthroughOutcome.FAILURE,
                chance,
                class_2561.method_43471(severe
                        ? "message.immortality.breakthrough.deviation"
                        : "message.immortality.breakthrough.failure"));
    }
}

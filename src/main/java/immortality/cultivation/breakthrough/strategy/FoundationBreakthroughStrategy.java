/*
 * Runs a breakthrough attempt that, unlike the standard path, also needs a breakthrough core in
 * the player's inventory. It reads a preview from BreakthroughService and returns a zero-chance
 * FAILURE at the first unmet requirement. Only once every check passes does it spend qi and the
 * core. It then compares a roll against the preview's chance, updates stage, stability, deviation,
 * purity or cooldown, and notifies listeners through CultivationEventDispatcher.
 */
package immortality.cultivation.breakthrough.strategy;

import immortality.cultivation.BreakthroughCoreSelection;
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
 * Breakthrough strategy used at the Foundation Establishment stage.
 * The attempt requires a breakthrough core, which is consumed once the attempt is made.
 */
public class FoundationBreakthroughStrategy implements BreakthroughStrategy {

    @Override
    public BreakthroughResult attempt(class_3222 player, CultivationData data) {
        // The core is selected apart from the preview so that its slot is still known when it is
        // consumed further down. If core.present() is false, nothing is taken from the inventory.
        BreakthroughCoreSelection core = BreakthroughService.selectCore(player, data);
        BreakthroughPreview preview = BreakthroughService.preview(player, data);
        if (preview.cooldownActive()) {
            return new BreakthroughResult(BreakthroughOutcome.FAILURE, 0.0D,
                class_2561.method_43471("message.immortality.breakthrough.cooldown"));
        }
        if (!preview.coreMet()) {
            return new BreakthroughResult(BreakthroughOutcome.FAILURE, 0.0D,
                class_2561.method_43471("message.immortality.breakthrough.missing_core"));
        }
        // A missing research id is shown by its registered title when ResearchRegistry knows it,
        // and by the raw id string otherwise.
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
        // Qi and the core are spent before the outcome is known, so a failed attempt still costs
        // both. Every earlier return leaves the data and the inventory untouched.
        data.setCurrentQi(data.currentQi() - requiredQi);
        if (core.present()) {
            player.method_31548().method_5438(core.slot()).method_7934(1);
        }

        if (roll <= chance) {
            // A success within 0.16 below the chance is flawed. With chance 0.6, roll 0.5 gives a
            // flawed success (0.5 > 0.44), while roll 0.3 gives a clean one.
            boolean flawed = roll > (chance - 0.16D);
            // The stage advances before dispatch, so listeners receive the new stage.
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
                    : "message.immortality.breakthrough.success")
            );
        }

        // A failure more than 0.18 above the chance is severe. With chance 0.6, roll 0.7 is an
        // ordinary failure and roll 0.9 is a deviation, which sets a cooldown of 2400 instead of
        // 1200.
        boolean severe = roll > (chance + 0.18D);
        data.addStability(severe ? -0.20D : -0.08D);
        data.addDeviation(severe ? 0.25D : 0.10D);
        data.setBreakthroughCooldown(severe ? 2400 : 1200);
        CultivationEventDispatcher.dispatchFailure(player, data.stage(), severe);
        return new BreakthroughResult(
            severe ? BreakthroughOutcome.DEVIATION : BreakthroughOutcome.FAILURE,
            chance,
            class_2561.method_43471(severe
                ? "message.immortality.breakthrough.deviation"
                : "message.immortality.breakthrough.failure")
        );
    }
}

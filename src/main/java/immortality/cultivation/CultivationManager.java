/*
 * Runs cultivation on the server. init registers the sync and technique payloads and an
 * end-of-tick handler. For each player in each world, that handler applies the resolved state,
 * counts down the breakthrough cooldown, gathers qi and checks deviation, then compares the data's
 * snapshot with the one last sent and syncs only on a difference. The public methods change the
 * same per-player data through get and then call sync or a screen opener. Those all go through
 * send, which records the snapshot in SENT so the tick does not resend it.
 */
package immortality.cultivation;

import immortality.Immortality;
import immortality.cultivation.breakthrough.strategy.BreakthroughStrategyFactory;
import immortality.cultivation.event.CultivationEventDispatcher;
import immortality.cultivation.qi.chain.QiAccumulationChain;
import immortality.cultivation.state.CultivatorState;
import immortality.cultivation.state.CultivatorStateResolver;
import immortality.manual.ManualDefinition;
import immortality.manual.ManualRegistry;
import immortality.network.CultivationSyncPayload;
import immortality.network.TechniqueActionPayload;
import immortality.technique.TechniqueDefinition;
import immortality.technique.TechniqueRegistry;
import immortality.technique.TechniqueService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

import net.minecraft.class_1294;
import net.minecraft.class_1656;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class CultivationManager {
    // Gains are applied once a second; a deviating player is checked every ten seconds.
    private static final int QI_INTERVAL = 20;
    private static final int DEVIATION_INTERVAL = 200;
    /**
     * A deviation at or above this fraction triggers the periodic qi deviation event.
     */
    private static final double DEVIATION_THRESHOLD = 0.5D;
    /**
     * This is the starting value handed to QiAccumulationChain on each gather; the chain's result
     * may be fractional and goes to gatherQi.
     */
    private static final double BASE_QI_GAIN = 1.0D;
    /**
     * Flight speed is scaled from this by the state's multiplier when flight is allowed, and
     * restored to it when flight is taken away.
     */
    private static final float BASE_FLY_SPEED = 0.05F;
    // The data each player's client was last sent; the server tick sends it again once it differs.
    private static final Map<class_3222, List<Object>> SENT = new WeakHashMap<>();

    private CultivationManager() {
    }

    /**
     * Registers the payload types, the technique payload's receiver and the per-player server
     * tick (the commands are registered by Immortality).
     */
    public static void init() {
        PayloadTypeRegistry.playS2C().register(CultivationSyncPayload.ID, CultivationSyncPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(TechniqueActionPayload.ID, TechniqueActionPayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(TechniqueActionPayload.ID,
            (payload, context) -> handleTechniqueAction(context.player(), payload));
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3218 world : server.method_3738()) {
                for (class_3222 player : world.method_18456()) {
                    // Ticking before the comparison lets changes made during this tick go out in
                    // the same server tick.
                    tick(player);
                    if (!get(player).snapshot().equals(SENT.get(player))) {
                        sync(player);
                    }
                }
            }
        });
    }

    public static CultivationData get(class_1657 player) {
        // The player object must implement CultivatorAccess, which holds the data; otherwise the
        // cast throws.
        return ((CultivatorAccess) player).immortality$getCultivationData();
    }

    private static void tick(class_3222 player) {
        CultivationData data = get(player);
        // The state is resolved from the data anew every tick, so a stage change alters flight and
        // immunities from the next tick on.
        CultivatorState state = CultivatorStateResolver.resolve(data);
        state.onTick(player, data);

        // Flight as the state allows it; the game mode governs it for creative and spectators.
        class_1656 abilities = player.method_31549();
        if (!player.method_68878() && !player.method_7325()) {
            if (state.canFly()) {
                // For example, a multiplier of 2 gives a speed of 0.1.
                float speed = BASE_FLY_SPEED * state.getFlightSpeedMultiplier();
                // Speed is written only when it differs, and method_7355 is called only after a
                // change, so an unchanged player is left alone each tick.
                if (abilities.method_7252() != speed) {
                    abilities.method_7248(speed);
                    player.method_7355();
                }
            } else if (abilities.field_7478) {
                abilities.field_7478 = false;
                abilities.field_7479 = false;
                abilities.method_7248(BASE_FLY_SPEED);
                player.method_7355();
            }
        }
        // The effects are removed on every tick while the state reports immunity, rather than
        // being blocked when they are applied.
        if (state.isImmuneToPoisonAndWither()) {
            player.method_6016(class_1294.field_5899);
            player.method_6016(class_1294.field_5920);
        }
        if (state.isImmuneToFallDamage()) {
            // This field is reset to zero on every tick while the state reports fall immunity.
            player.field_6017 = 0.0F;
        }

        if (data.breakthroughCooldown() > 0) {
            // Counts down by one per tick and stops at 0.
            data.setBreakthroughCooldown(data.breakthroughCooldown() - 1);
        }
        long time = player.method_51469().method_75260();
        // The check is keyed to the world time rather than a per-player counter, so all players in
        // a world gather on the same tick.
        if (time % QI_INTERVAL == 0L) {
            data.gatherQi(QiAccumulationChain.calculate(data, player, BASE_QI_GAIN));
        }
        // Both conditions are checked only on multiples of DEVIATION_INTERVAL; the event receives
        // the current deviation fraction.
        if (time % DEVIATION_INTERVAL == 0L && data.deviation() >= DEVIATION_THRESHOLD) {
            CultivationEventDispatcher.dispatchQiDeviation(player, data.deviation());
        }
    }

    /**
     * Standing on a meditation mat, or in one.
     */
    public static boolean isMeditating(class_3222 player) {
        class_1937 world = player.method_51469();
        class_2338 pos = player.method_24515();
        // Checks both the block at the player's position and the block below it.
        return world.method_8320(pos).method_27852(Immortality.MEDITATION_MAT)
            || world.method_8320(pos.method_10074()).method_27852(Immortality.MEDITATION_MAT);
    }

    public static class_2561 buildStatusText(class_3222 player) {
        CultivationData data = get(player);
        // A player with no body is shown BodyRegistry.NONE, since body() is null in that case.
        BodyDefinition body = data.body() != null ? data.body() : BodyRegistry.NONE;
        // The three fractions and the chance from BreakthroughService.preview are shown as rounded
        // percentages through percent.
        return class_2561.method_43469("message.immortality.status",
            data.stage().displayName(), data.currentQi(), data.maxQi(),
            percent(data.purity()), percent(data.stability()), percent(data.deviation()),
            data.manual().titleComponent(), body.displayNameComponent(), data.focus().displayName(),
            TechniqueRegistry.get(data.selectedTechnique()).titleComponent(),
            percent(BreakthroughService.preview(player, data).chance()));
    }

    public static void tryBreakthrough(class_3222 player) {
        CultivationData data = get(player);
        // The strategy is picked by the current stage. The player receives the message from its
        // result, and sync follows whether or not the attempt succeeded.
        player.method_64398(BreakthroughStrategyFactory.getStrategy(data.stage()).attempt(player, data).message());
        sync(player);
    }

    public static void useManual(class_3222 player, String manualId) {
        ManualDefinition manual = ManualRegistry.get(manualId);
        get(player).setManual(manual.id());
        player.method_64398(class_2561.method_43469("message.immortality.manual_used",
            manual.titleComponent(), manual.maxStage().displayName()));
        sync(player);
    }

    /**
     * The manual screen shows the player's manual, which useManual has just set to this one.
     */
    public static void openManualScreen(class_3222 player, String manualId) {
        send(player, "manual");
    }

    public static void openTechniqueScreen(class_3222 player) {
        send(player, "techniques");
    }

    public static void openEffectsScreen(class_3222 player) {
        send(player, "effects");
    }

    public static void openResearchScreen(class_3222 player) {
        send(player, "research");
    }

    public static void sync(class_3222 player) {
        // An empty screen name marks a plain sync, in contrast to the names the screen openers
        // pass.
        send(player, "");
    }

    private static void send(class_3222 player, String screen) {
        // Recording the snapshot before sending makes the next tick's comparison equal, so the
        // tick does not send the same data again.
        SENT.put(player, get(player).snapshot());
        ServerPlayNetworking.send(player, new CultivationSyncPayload(screen, get(player)));
    }

    public static void handleTechniqueAction(class_3222 player, TechniqueActionPayload payload) {
        CultivationData data = get(player);
        class_2561 message;
        switch (payload.action()) {
            case "cycle_next" -> {
                // The known technique after the selected one, wrapping around.
                List<String> known = new ArrayList<>(data.techniques());
                if (known.isEmpty()) {
                    message = class_2561.method_43471("message.immortality.technique.none_known");
                } else {
                    // indexOf gives -1 when the selection is not among the known ids (for example
                    // "none"), so the first known technique is chosen. With [a, b, c] and c
                    // selected, (2 + 1) % 3 picks a.
                    String next = known.get((known.indexOf(data.selectedTechnique()) + 1) % known.size());
                    data.selectTechnique(next);
                    message = class_2561.method_43469("message.immortality.technique.selected", TechniqueRegistry.get(next).titleComponent());
                }
            }
            case "clear" -> {
                data.selectTechnique("none");
                message = class_2561.method_43471("message.immortality.technique.cleared");
            }
            case "invoke" -> message = TechniqueService.invoke(player, data);
            case "set" -> {
                TechniqueDefinition technique = TechniqueRegistry.get(payload.id());
                // A technique whose id is "none" clears the selection just as "clear" does; any
                // other technique can be selected only if it has been learnt.
                if ("none".equals(technique.id())) {
                    data.selectTechnique("none");
                    message = class_2561.method_43471("message.immortality.technique.cleared");
                } else if (!data.techniques().contains(technique.id())) {
                    message = class_2561.method_43469("message.immortality.technique.not_learned", technique.titleComponent());
                } else {
                    data.selectTechnique(technique.id());
                    message = class_2561.method_43469("message.immortality.technique.selected", technique.titleComponent());
                }
            }
            default -> {
                // An unrecognised action returns with no message and no sync.
                return;
            }
        }
        player.method_64398(message);
        sync(player);
    }

    /**
     * The first research not yet done, in registry order.
     */
    public static void completeNextResearch(class_3222 player) {
        CultivationData data = get(player);
        // Only the first undone research is tried. If it lacks an insight, the player gets that
        // message and later researches are not attempted.
        for (ResearchDefinition research : ResearchRegistry.all()) {
            if (!data.researches().contains(research.id())) {
                completeResearch(player, research);
                return;
            }
        }
        player.method_64398(class_2561.method_43471("message.immortality.research_all_done"));
    }

    public static void completeResearch(class_3222 player, ResearchDefinition research) {
        CultivationData data = get(player);
        // The checks run in order: already done, then a missing insight, then unlock. Each failure
        // ends with a message and no sync.
        if (data.researches().contains(research.id())) {
            player.method_64398(class_2561.method_43469("message.immortality.research_known", research.titleComponent()));
            return;
        }
        String missing = ResearchRegistry.missingAspect(research, data.insights());
        if (missing != null) {
            player.method_64398(class_2561.method_43469("message.immortality.research_missing_insight",
                research.titleComponent(), ResearchRegistry.aspect(missing).titleComponent()));
            return;
        }
        unlockResearch(player, data, research);
    }

    private static void unlockResearch(class_3222 player, CultivationData data, ResearchDefinition research) {
        // The research is granted before the messages are sent, and one sync follows them all.
        grantResearch(data, research);
        player.method_64398(class_2561.method_43469("message.immortality.research_complete", research.titleComponent()));
        if (research.rewardType() == ResearchRewardType.BODY) {
            player.method_64398(class_2561.method_43469("message.immortality.research_reward_body",
                BodyRegistry.get(research.rewardId()).displayNameComponent()));
        } else if (research.rewardType() == ResearchRewardType.SKILL) {
            player.method_64398(class_2561.method_43469("message.immortality.research_reward_skill",
                TechniqueRegistry.get(research.rewardId()).titleComponent()));
        }
        sync(player);
    }

    /**
     * Marks the research done and gives its reward: a body becomes the player's, a skill is learnt.
     */
    private static void grantResearch(CultivationData data, ResearchDefinition research) {
        // Sends no messages and does no sync; callers handle both. A BODY reward replaces the
        // current body through setBody, and a SKILL reward adds to the technique set, where a
        // repeat changes nothing.
        data.researches().add(research.id());
        if (research.rewardType() == ResearchRewardType.BODY) {
            data.setBody(research.rewardId());
        } else if (research.rewardType() == ResearchRewardType.SKILL) {
            data.techniques().add(research.rewardId());
        }
    }

    public static void debugSetStage(class_3222 player, CultivationStage stage) {
        get(player).setStage(stage);
        debugMessage(player, "message.immortality.debug.stage", stage.displayName());
    }

    public static void debugAdvanceStage(class_3222 player, int steps) {
        CultivationStage stage = get(player).stage();
        // Only the sign of steps counts: any positive value moves one stage up, and zero or a
        // negative value moves one stage down. At either end the stage stays put, because next and
        // previous stop there.
        debugSetStage(player, steps > 0 ? stage.next() : stage.previous());
    }

    public static void debugSetQi(class_3222 player, int amount) {
        CultivationData data = get(player);
        // setCurrentQi clamps the amount, and the message reports the clamped value: setting 500
        // at mortal shows 100 of 100.
        data.setCurrentQi(amount);
        debugMessage(player, "message.immortality.debug.qi", data.currentQi(), data.maxQi());
    }

    public static void debugAddQi(class_3222 player, int amount) {
        // Goes through the same clamp, so 90 plus 50 at mortal ends at 100.
        debugSetQi(player, get(player).currentQi() + amount);
    }

    public static void debugSetManual(class_3222 player, String manualId) {
        CultivationData data = get(player);
        data.setManual(manualId);
        debugMessage(player, "message.immortality.debug.manual", data.manual().titleComponent());
    }

    public static void debugSetBody(class_3222 player, String bodyId) {
        get(player).setBody(bodyId);
        // The message names the definition from BodyRegistry.get even when setBody has stored null
        // for it.
        debugMessage(player, "message.immortality.debug.body", BodyRegistry.get(bodyId).displayNameComponent());
    }

    public static void debugSetQiFocus(class_3222 player, QiFocus focus) {
        get(player).setFocus(focus);
        debugMessage(player, "message.immortality.debug.focus", focus.displayName());
    }

    public static void debugGrantAllTechniques(class_3222 player) {
        CultivationData data = get(player);
        TechniqueRegistry.all().forEach(technique -> data.techniques().add(technique.id()));
        debugMessage(player, "message.immortality.debug.techniques_all");
    }

    public static void debugGrantTechnique(class_3222 player, String techniqueId) {
        TechniqueDefinition technique = TechniqueRegistry.get(techniqueId);
        // The "none" definition is never added, but the message is still sent.
        if (!"none".equals(technique.id())) {
            get(player).techniques().add(technique.id());
        }
        debugMessage(player, "message.immortality.debug.technique", technique.titleComponent());
    }

    public static void debugGrantAllInsights(class_3222 player) {
        CultivationData data = get(player);
        ResearchRegistry.aspects().forEach(aspect -> data.insights().add(aspect.id()));
        debugMessage(player, "message.immortality.debug.insights_all");
    }

    public static void debugGrantInsight(class_3222 player, String aspectId) {
        QiAspectDefinition aspect = ResearchRegistry.aspect(aspectId);
        // An unknown aspect id gets an error message and no sync.
        if (aspect == null) {
            player.method_64398(class_2561.method_43469("command.immortality.unknown_insight", aspectId));
            return;
        }
        get(player).insights().add(aspect.id());
        debugMessage(player, "message.immortality.debug.insight", aspect.titleComponent());
    }

    public static void debugUnlockAllResearches(class_3222 player) {
        CultivationData data = get(player);
        for (ResearchDefinition research : ResearchRegistry.all()) {
            if (!data.researches().contains(research.id())) {
                // This skips the insight checks and sends no per-research messages. Each BODY
                // reward replaces the previous one, so the body ends as the last body reward in
                // registry order.
                grantResearch(data, research);
            }
        }
        debugMessage(player, "message.immortality.debug.researches_all");
    }

    /**
     * Grants the insights the research needs, so that it can be completed.
     */
    public static void debugPrepareResearch(class_3222 player, String researchId) {
        // The id must name a registered research, since get gives null for an unknown id and its
        // aspects are read next.
        ResearchDefinition research = ResearchRegistry.get(researchId);
        get(player).insights().addAll(research.aspects());
        debugMessage(player, "message.immortality.debug.research_prepared", research.titleComponent());
    }

    /**
     * Completes the research, with its reward, whatever insights the player holds.
     */
    public static void debugUnlockResearch(class_3222 player, ResearchDefinition research) {
        CultivationData data = get(player);
        // Only the done check applies here, so unlockResearch runs without the insight check that
        // completeResearch makes.
        if (data.researches().contains(research.id())) {
            player.method_64398(class_2561.method_43469("message.immortality.research_known", research.titleComponent()));
            return;
        }
        unlockResearch(player, data, research);
    }

    private static void debugMessage(class_3222 player, String key, Object... args) {
        player.method_64398(class_2561.method_43469(key, args));
        // Every debug command ends with a sync, so the client sees the change at once.
        sync(player);
    }

    private static String percent(double fraction) {
        // Rounds to the nearest whole percent; for example, 0.456 gives "46%".
        return Math.round(fraction * 100.0D) + "%";
    }
}

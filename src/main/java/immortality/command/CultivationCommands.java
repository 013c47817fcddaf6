/*
 * Registers the /cultivation command tree. Every branch takes the executing player from the
 * command source and hands the work to CultivationManager. The status, techniques, effects,
 * breakthrough, manual, technique and research branches are open to anyone, while the debug branch
 * requires permission level 2. Lookups of manuals, techniques and bodies treat a result whose id
 * is "none" as unknown unless the typed id was itself "none". Research lookups treat a null result
 * as unknown. Unknown ids send the player a message and return 0, and the other paths return 1.
 */
package immortality.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import immortality.cultivation.BodyRegistry;
import immortality.cultivation.CultivationManager;
import immortality.cultivation.CultivationStage;
import immortality.cultivation.QiFocus;
import immortality.cultivation.ResearchDefinition;
import immortality.cultivation.ResearchRegistry;
import immortality.manual.ManualDefinition;
import immortality.manual.ManualRegistry;
import immortality.network.TechniqueActionPayload;
import immortality.technique.TechniqueDefinition;
import immortality.technique.TechniqueRegistry;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

/**
 * Holds only static registration code and cannot be instantiated.
 */
public final class CultivationCommands {
    private CultivationCommands() {
    }

    /**
     * Builds the whole tree in one register call. Literal children are declared before the "id"
     * argument at the same level, and Brigadier prefers a matching literal, so ids such as "next",
     * "all" or "prepare" reach the literal branches instead.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess, class_2170.class_5364 environment) {
        // Running the bare root command behaves the same as "status".
        dispatcher.register(class_2170.method_9247("cultivation")
            .executes(context -> showStatus(context.getSource().method_9207()))
            .then(class_2170.method_9247("status")
                .executes(context -> showStatus(context.getSource().method_9207())))
            .then(class_2170.method_9247("techniques")
                .executes(context -> {
                    // Returns 1 no matter what the manager does, so the command result does not
                    // show whether the screen opened.
                    CultivationManager.openTechniqueScreen(context.getSource().method_9207());
                    return 1;
                }))
            .then(class_2170.method_9247("effects")
                .executes(context -> {
                    CultivationManager.openEffectsScreen(context.getSource().method_9207());
                    return 1;
                }))
            .then(class_2170.method_9247("breakthrough")
                .executes(context -> {
                    // Any failure of the breakthrough is left for the manager to report; the
                    // command still returns 1.
                    CultivationManager.tryBreakthrough(context.getSource().method_9207());
                    return 1;
                }))
            .then(class_2170.method_9247("manual")
                .then(class_2170.method_9244("id", StringArgumentType.word())
                    .executes(context -> {
                        class_3222 player = context.getSource().method_9207();
                        String manualId = StringArgumentType.getString(context, "id");
                        ManualDefinition manual = ManualRegistry.get(manualId);
                        // For "/cultivation manual foo" with no such manual, the lookup's id is
                        // "none" while the typed id is "foo", so the player is told and 0 is
                        // returned. Typing "none" passes the check and forwards "none" to the
                        // manager.
                        if ("none".equals(manual.id()) && !"none".equals(manualId)) {
                            player.method_64398(class_2561.method_43469("command.immortality.unknown_manual", manualId));
                            return 0;
                        }

                        // Forwards the id of the looked-up definition rather than the raw
                        // argument.
                        CultivationManager.useManual(player, manual.id());
                        return 1;
                    })))
            .then(class_2170.method_9247("technique")
                .then(class_2170.method_9247("next")
                    .executes(context -> {
                        // The technique subcommands build a TechniqueActionPayload in place and
                        // call handleTechniqueAction directly. Each one uses an action name and an
                        // empty argument.
                        CultivationManager.handleTechniqueAction(context.getSource().method_9207(), new TechniqueActionPayload("cycle_next", ""));
                        return 1;
                    }))
                .then(class_2170.method_9247("clear")
                    .executes(context -> {
                        CultivationManager.handleTechniqueAction(context.getSource().method_9207(), new TechniqueActionPayload("clear", ""));
                        return 1;
                    }))
                .then(class_2170.method_9247("invoke")
                    .executes(context -> {
                        CultivationManager.handleTechniqueAction(context.getSource().method_9207(), new TechniqueActionPayload("invoke", ""));
                        return 1;
                    }))
                .then(class_2170.method_9244("id", StringArgumentType.word())
                    .executes(context -> {
                        class_3222 player = context.getSource().method_9207();
                        String techniqueId = StringArgumentType.getString(context, "id");
                        TechniqueDefinition technique = TechniqueRegistry.get(techniqueId);
                        // Same "none" rule as the manual branch. Because of literal priority, this
                        // branch can never set a technique whose id is "next", "clear" or
                        // "invoke".
                        if ("none".equals(technique.id()) && !"none".equals(techniqueId)) {
                            player.method_64398(class_2561.method_43469("command.immortality.unknown_technique", techniqueId));
                            return 0;
                        }

                        // Unlike the manual branch, this passes the typed id rather than the
                        // definition's id.
                        CultivationManager.handleTechniqueAction(player, new TechniqueActionPayload("set", techniqueId));
                        return 1;
                    })))
            .then(class_2170.method_9247("research")
                .then(class_2170.method_9247("next")
                    .executes(context -> {
                        // Which research counts as next is decided entirely by the manager.
                        CultivationManager.completeNextResearch(context.getSource().method_9207());
                        return 1;
                    }))
                .then(class_2170.method_9244("id", StringArgumentType.word())
                    .executes(context -> {
                        class_3222 player = context.getSource().method_9207();
                        String researchId = StringArgumentType.getString(context, "id");
                        ResearchDefinition research = ResearchRegistry.get(researchId);
                        // The research registry signals an unknown id with null rather than a
                        // "none" definition.
                        if (research == null) {
                            player.method_64398(class_2561.method_43469("message.immortality.research_unknown", researchId));
                            return 0;
                        }

                        // Passes the resolved definition, not the id string.
                        CultivationManager.completeResearch(player, research);
                        return 1;
                    })))
            .then(class_2170.method_9247("debug").requires(source -> source.method_9259(2))
                .then(class_2170.method_9247("stage")
                    .then(class_2170.method_9244("id", StringArgumentType.word())
                        .executes(context -> {
                            class_3222 player = context.getSource().method_9207();
                            // Upper-casing lets lowercase input match the enum constant names.
                            // valueOf throws IllegalArgumentException when nothing matches, which
                            // the catch turns into a message and a return of 0.
                            String stageId = StringArgumentType.getString(context, "id").toUpperCase();
                            try {
                                CultivationManager.debugSetStage(player, CultivationStage.valueOf(stageId));
                                return 1;
                            } catch (IllegalArgumentException exception) {
                                player.method_64398(class_2561.method_43469("command.immortality.unknown_stage", stageId));
                                return 0;
                            }
                        })))
                .then(class_2170.method_9247("next")
                    .executes(context -> {
                        // "next" moves one stage forward and "prev" one stage back through the
                        // same method.
                        CultivationManager.debugAdvanceStage(context.getSource().method_9207(), 1);
                        return 1;
                    }))
                .then(class_2170.method_9247("prev")
                    .executes(context -> {
                        CultivationManager.debugAdvanceStage(context.getSource().method_9207(), -1);
                        return 1;
                    }))
                .then(class_2170.method_9247("qi")
                    .then(class_2170.method_9247("set")
                        .then(class_2170.method_9244("amount", IntegerArgumentType.integer(0))
                            .executes(context -> {
                                // The argument type rejects negative amounts for "set".
                                CultivationManager.debugSetQi(context.getSource().method_9207(), IntegerArgumentType.getInteger(context, "amount"));
                                return 1;
                            })))
                    .then(class_2170.method_9247("add")
                        .then(class_2170.method_9244("amount", IntegerArgumentType.integer())
                            .executes(context -> {
                                // "add" accepts any int, including negatives such as -50. Any
                                // limits on the result are left to the manager.
                                CultivationManager.debugAddQi(context.getSource().method_9207(), IntegerArgumentType.getInteger(context, "amount"));
                                return 1;
                            })))
                    .then(class_2170.method_9247("fill")
                        .executes(context -> {
                            class_3222 player = context.getSource().method_9207();
                            // "fill" reads the player's current maxQi and sets Qi to exactly that
                            // value.
                            CultivationManager.debugSetQi(player, CultivationManager.get(player).maxQi());
                            return 1;
                        })))
                .then(class_2170.method_9247("manual")
                    .then(class_2170.method_9244("id", StringArgumentType.word())
                        .executes(context -> {
                            class_3222 player = context.getSource().method_9207();
                            String manualId = StringArgumentType.getString(context, "id");
                            ManualDefinition manual = ManualRegistry.get(manualId);
                            if ("none".equals(manual.id()) && !"none".equals(manualId)) {
                                player.method_64398(class_2561.method_43469("command.immortality.unknown_manual", manualId));
                                return 0;
                            }

                            // Uses debugSetManual rather than useManual, after the same "none"
                            // check as the player-facing manual branch.
                            CultivationManager.debugSetManual(player, manual.id());
                            return 1;
                        })))
                .then(class_2170.method_9247("body")
                    .then(class_2170.method_9244("id", StringArgumentType.word())
                        .executes(context -> {
                            class_3222 player = context.getSource().method_9207();
                            String bodyId = StringArgumentType.getString(context, "id");
                            // Same "none" rule, but the typed body id is forwarded as given.
                            if ("none".equals(BodyRegistry.get(bodyId).id()) && !"none".equals(bodyId)) {
                                player.method_64398(class_2561.method_43469("command.immortality.unknown_body", bodyId));
                                return 0;
                            }

                            CultivationManager.debugSetBody(player, bodyId);
                            return 1;
                        })))
                .then(class_2170.method_9247("focus")
                    .then(class_2170.method_9244("id", StringArgumentType.word())
                        .executes(context -> {
                            class_3222 player = context.getSource().method_9207();
                            // QiFocus.byId is checked against QiFocus.NONE. The explicit-none test
                            // here ignores case, so "NONE" is accepted, while the other branches
                            // accept only the exact lowercase "none".
                            QiFocus focus = QiFocus.byId(StringArgumentType.getString(context, "id"));
                            if (focus == QiFocus.NONE && !"none".equalsIgnoreCase(StringArgumentType.getString(context, "id"))) {
                                player.method_64398(class_2561.method_43469("command.immortality.unknown_focus", StringArgumentType.getString(context, "id")));
                                return 0;
                            }

                            CultivationManager.debugSetQiFocus(player, focus);
                            return 1;
                        })))
                .then(class_2170.method_9247("technique")
                    .then(class_2170.method_9247("all")
                        .executes(context -> {
                            // Grants every technique through the manager without any per-id check.
                            CultivationManager.debugGrantAllTechniques(context.getSource().method_9207());
                            return 1;
                        }))
                    .then(class_2170.method_9244("id", StringArgumentType.word())
                        .executes(context -> {
                            class_3222 player = context.getSource().method_9207();
                            String techniqueId = StringArgumentType.getString(context, "id");
                            TechniqueDefinition technique = TechniqueRegistry.get(techniqueId);
                            if ("none".equals(technique.id()) && !"none".equals(techniqueId)) {
                                player.method_64398(class_2561.method_43469("command.immortality.unknown_technique", techniqueId));
                                return 0;
                            }

                            // Grants by the typed id after the "none" check, as in the
                            // player-facing technique branch.
                            CultivationManager.debugGrantTechnique(player, techniqueId);
                            return 1;
                        })))
                .then(class_2170.method_9247("insight")
                    .then(class_2170.method_9247("all")
                        .executes(context -> {
                            // Grants every insight through the manager.
                            CultivationManager.debugGrantAllInsights(context.getSource().method_9207());
                            return 1;
                        }))
                    .then(class_2170.method_9244("id", StringArgumentType.word())
                        .executes(context -> {
                            // Insight ids are not checked here; the raw argument goes straight to
                            // the manager.
                            CultivationManager.debugGrantInsight(context.getSource().method_9207(), StringArgumentType.getString(context, "id"));
                            return 1;
                        })))
                .then(class_2170.method_9247("research")
                    .then(class_2170.method_9247("all")
                        .executes(context -> {
                            // Unlocks every research through the manager.
                            CultivationManager.debugUnlockAllResearches(context.getSource().method_9207());
                            return 1;
                        }))
                    .then(class_2170.method_9247("prepare")
                        .then(class_2170.method_9244("id", StringArgumentType.word())
                            .executes(context -> {
                                class_3222 player = context.getSource().method_9207();
                                String researchId = StringArgumentType.getString(context, "id");
                                // "prepare" only checks that the research exists, then passes the
                                // id string rather than the definition.
                                if (ResearchRegistry.get(researchId) == null) {
                                    player.method_64398(class_2561.method_43469("message.immortality.research_unknown", researchId));
                                    return 0;
                                }
                                CultivationManager.debugPrepareResearch(player, researchId);
                                return 1;
                            })))
                    .then(class_2170.method_9244("id", StringArgumentType.word())
                        .executes(context -> {
                            class_3222 player = context.getSource().method_9207();
                            String researchId = StringArgumentType.getString(context, "id");
                            ResearchDefinition research = ResearchRegistry.get(researchId);
                            if (research == null) {
                                player.method_64398(class_2561.method_43469("message.immortality.research_unknown", researchId));
                                return 0;
                            }
                            // Unlocking passes the resolved definition, the same as the
                            // player-facing research branch.
                            CultivationManager.debugUnlockResearch(player, research);
                            return 1;
                        }))))
        );
    }

    private static int showStatus(class_3222 player) {
        // Sends the text the manager builds and always reports success.
        player.method_64398(CultivationManager.buildStatusText(player));
        return 1;
    }

}

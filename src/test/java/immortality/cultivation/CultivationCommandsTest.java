/*
 * Exercises the cultivation command tree through the console host: status, manual choice,
 * technique selection and invocation, the technique and effects screens, research, and the
 * operator-only debug branch. Commands change the player's CultivationData, fetched once per test
 * from CultivationManager, and the tests check both the chat the host prints and the fields left
 * on that data. Several checks depend on order: techniques must be granted before they can be
 * selected, insights granted before research completes, and operator rights held before any debug
 * line runs. The last test removes operator status to show that only the debug branch goes away.
 */
package immortality.cultivation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ConsoleHost;
import java.util.List;
import java.util.Set;
import net.minecraft.class_1294;
import org.junit.jupiter.api.Test;

class CultivationCommandsTest {
    /**
     * Prefixes each line with "[chat] " so a list can be compared whole with the host's output.
     */
    private static List<String> chat(String... lines) {
        return List.of(lines).stream().map(line -> "[chat] " + line).toList();
    }

    @Test
    void statusShowsTheCultivation() {
        ConsoleHost host = ConsoleHost.start();
        // A new player: Mortal at 0 of 100 qi, 50% stability and a 60% breakthrough chance.
        List<String> status = chat("Stage: Mortal\nQi: 0/100\nPurity 0%, Stability 50%, Deviation 0%\n"
            + "Manual: No Manual, Body: None, Focus: None\nTechnique: None\nBreakthrough chance: 60%");
        // The bare command falls back to the status output.
        assertEquals(status, host.run("cultivation"));
        // A leading slash runs the same command.
        assertEquals(status, host.run("/cultivation status"));

        // A manual, body, focus, selected technique and 40 qi together raise the chance from 60%
        // to 70%.
        for (String line : List.of("manual stone_body", "debug body jade", "debug focus fire", "debug technique speed",
                "technique speed", "debug qi set 40")) {
            host.run("cultivation " + line);
        }
        assertEquals(chat("Stage: Mortal\nQi: 40/100\nPurity 0%, Stability 50%, Deviation 0%\n"
            + "Manual: Stone Body Manual, Body: Jade Body, Focus: Fire\nTechnique: Swift Step\nBreakthrough chance: 70%"),
            host.run("cultivation status"));
    }

    @Test
    void manualByCommandAndByItem() {
        ConsoleHost host = ConsoleHost.start();
        CultivationData data = CultivationManager.get(host.player());
        // The reply names the furthest stage the manual leads to.
        assertEquals(chat("You now cultivate by the Wandering Cloud Manual (up to Nascent Soul)."),
            host.run("cultivation manual wandering_cloud"));
        // An unknown id is refused and leaves the wandering cloud manual chosen.
        assertEquals(chat("Unknown manual: foo"), host.run("cultivation manual foo"));
        assertEquals("wandering_cloud", data.manual().id());

        host.run("item replace entity @s weapon.mainhand with immortality:stone_body_manual");
        // Using the manual item sets it just as the command does and also opens the manual screen
        // with stage and qi.
        assertEquals(List.of("[chat] You now cultivate by the Stone Body Manual (up to Core Formation).",
            "[screen] Cultivation Manual", "[screen] Manual: Stone Body Manual (leads up to Core Formation)",
            "[screen] Stage: Mortal, qi 0 / 100"), host.run("use"));
        assertEquals("stone_body", data.manual().id());
    }

    @Test
    void techniqueSelectCycleClearAndInvoke() {
        ConsoleHost host = ConsoleHost.start();
        CultivationData data = CultivationManager.get(host.player());
        // With nothing learnt, cycling, invoking and choosing each get their own refusal; a known
        // id that is not learnt is named.
        assertEquals(chat("You know no techniques."), host.run("cultivation technique next"));
        assertEquals(chat("No technique selected."), host.run("cultivation technique invoke"));
        assertEquals(chat("Unknown technique: foo"), host.run("cultivation technique foo"));
        assertEquals(chat("You have not learned Swift Step."), host.run("cultivation technique speed"));

        host.run("cultivation debug technique speed");
        host.run("cultivation debug technique night_vision");
        // Debug grants teach both techniques, so selecting by id now succeeds.
        assertEquals(chat("Technique selected: Swift Step"), host.run("cultivation technique speed"));
        assertEquals(chat("Technique selected: Spirit Night Vision"), host.run("cultivation technique next"));
        // next wraps back to the first of the two known techniques.
        assertEquals(chat("Technique selected: Swift Step"), host.run("cultivation technique next"));
        // Swift Step costs 15 and a Mortal starts at 0 qi, so the invoke fails without giving the
        // effect.
        assertEquals(chat("Not enough qi: 15 needed."), host.run("cultivation technique invoke"));
        assertFalse(host.player().method_6059(class_1294.field_5904));

        host.run("cultivation debug qi set 20");
        assertEquals(chat("You invoke Swift Step."), host.run("cultivation technique invoke"));
        // 20 minus the cost of 15 leaves 5.
        assertEquals(5, data.currentQi());
        assertTrue(host.run("hud").stream().anyMatch(line -> line.startsWith("[hud] effect speed, amplifier ")));
        assertEquals(chat("Technique cleared."), host.run("cultivation technique clear"));
        // Clearing stores the id "none" rather than an empty value.
        assertEquals("none", data.selectedTechnique());
    }

    @Test
    void techniqueScreenClickSendsThePayload() {
        ConsoleHost host = ConsoleHost.start();
        CultivationData data = CultivationManager.get(host.player());
        // With no techniques the screen shows only the title and an empty note.
        assertEquals(List.of("[screen] Techniques", "[screen] No technique learnt yet."), host.run("cultivation techniques"));
        host.run("cultivation debug technique all");
        host.run("cultivation techniques");
        // Line 5 (karma sight, whose effect is glowing) lies at y = 40 + 5 * 12.
        List<String> out = host.run("click 20 101");
        // The chat line comes first and the redrawn screen's selected line last.
        assertEquals("[chat] Technique selected: Karma Sight", out.get(0));
        assertEquals("[screen] Karma Sight (20 qi) - selected", out.get(out.size() - 1));
        assertEquals("karma_sight", data.selectedTechnique());

        host.run("cultivation debug qi fill");
        host.run("cultivation technique invoke");
        assertTrue(host.player().method_6059(class_1294.field_5912));
        // Karma Sight adds 0.02 purity and takes 20 of the 100 qi a Mortal can hold, leaving 80.
        assertEquals(0.02D, data.purity(), 1e-9);
        assertEquals(80, data.currentQi());
    }

    @Test
    void effectsScreenFollowsStageAndBody() {
        ConsoleHost host = ConsoleHost.start();
        // A Mortal has no effect to list.
        assertEquals(List.of("[screen] Cultivation Effects", "[screen] No cultivation effect at this stage."),
            host.run("cultivation effects"));
        host.run("cultivation debug stage ascendant");
        // Setting the body at Ascendant prints its chat line, then the redrawn effects screen
        // ending with the constitution.
        assertEquals(List.of("[chat] Body set to Jade Body.", "[screen] Cultivation Effects", "[screen] Flight (speed x1.5)",
            "[screen] Immune to poison and wither", "[screen] Immune to fall damage", "[screen] Body constitution: Jade Body"),
            host.run("cultivation debug body jade"));
    }

    @Test
    void researchThroughCodexAndCommands() {
        ConsoleHost host = ConsoleHost.start();
        CultivationData data = CultivationManager.get(host.player());
        host.run("item replace entity @s weapon.mainhand with immortality:celestial_dao_codex");
        List<String> screen = host.run("use");
        // The title comes first, then Spirit Sense with the insight it lacks.
        assertEquals(List.of("[screen] Research", "[screen] Spirit Sense: needs an insight into Spirit"), screen.subList(0, 2));
        // The title plus one line for each of the eight researches.
        assertEquals(9, screen.size());
        host.run("close");

        assertEquals(chat("Unknown research: foo"), host.run("cultivation research foo"));
        // next names the first unfinished research and the insight it still needs.
        assertEquals(chat("Spirit Sense needs an insight into Spirit."), host.run("cultivation research next"));
        // Fire insight also covers spirit.
        host.run("cultivation debug insight fire");
        // Completing a research prints its reward: Spirit Sense teaches Spirit Night Vision.
        assertEquals(chat("Research complete: Spirit Sense", "You learn the technique Spirit Night Vision."),
            host.run("cultivation research spirit_sense"));
        // A second try is refused without repeating the reward.
        assertEquals(chat("You have already researched Spirit Sense."), host.run("cultivation research spirit_sense"));
        // With Spirit Sense done, next moves on to Iron Body.
        assertEquals(chat("Iron Body needs an insight into Earth."), host.run("cultivation research next"));
        host.run("cultivation debug insight earth");
        assertEquals(chat("Research complete: Iron Body", "Your body becomes the Iron Body."), host.run("cultivation research next"));
        // Only research rewards gave techniques here, so the set holds night_vision alone.
        assertEquals(Set.of("night_vision"), data.techniques());
        assertEquals("iron", data.body().id());

        host.run("cultivation debug research all");
        // With all eight done, next reports nothing left.
        assertEquals(chat("Every research is complete."), host.run("cultivation research next"));
        assertEquals(8, data.researches().size());
    }

    @Test
    void debugBranchesAndUnknownIds() {
        ConsoleHost host = ConsoleHost.start();
        CultivationData data = CultivationManager.get(host.player());
        // Each pair is a debug line and the one chat line it prints. Unknown stages echo
        // upper-cased; qi set 700 is capped at Core Formation's 600 and qi add -50 brings it to
        // 550; focus ids are read regardless of case; after next and prev the stage is back at
        // Core Formation.
        String[][] cases = {
            {"stage foo", "Unknown stage: FOO"}, {"stage core_formation", "Stage set to Core Formation."},
            {"next", "Stage set to Nascent Soul."}, {"prev", "Stage set to Core Formation."},
            {"qi set 700", "Qi set to 600/600."}, {"qi add -50", "Qi set to 550/600."}, {"qi fill", "Qi set to 600/600."},
            {"manual foo", "Unknown manual: foo"}, {"manual crimson_flame", "Manual set to Crimson Flame Manual."},
            {"body foo", "Unknown body: foo"}, {"body iron", "Body set to Iron Body."},
            {"focus foo", "Unknown qi focus: foo"}, {"focus WATER", "Focus set to Water."},
            {"technique foo", "Unknown technique: foo"}, {"technique strength", "Technique granted: Body Strengthening"},
            {"insight foo", "Unknown insight: foo"}, {"insight earth", "Insight granted: Earth"},
            {"research foo", "Unknown research: foo"}, {"research prepare foo", "Unknown research: foo"},
            {"research prepare jade_body", "Insights for Jade Body granted."},
        };
        for (String[] c : cases) {
            assertEquals(chat(c[1]), host.run("cultivation debug " + c[0]), c[0]);
        }
        // The last valid value of each kind sticks, since unknown ids left it unchanged.
        assertEquals(CultivationStage.CORE_FORMATION, data.stage());
        assertEquals("crimson_flame", data.manual().id());
        assertEquals("iron", data.body().id());
        assertEquals(QiFocus.WATER, data.focus());
        // Earth came from the insight line and water from preparing Jade Body.
        assertEquals(Set.of("earth", "water"), data.insights());

        // Unlocking needs no insight (karmic sight's are demonic and spirit) and gives the reward.
        assertEquals(chat("Research complete: Karmic Sight", "You learn the technique Karma Sight."),
            host.run("cultivation debug research karmic_sight"));
        // Unlocking twice is refused just as the plain research command refuses it.
        assertEquals(chat("You have already researched Karmic Sight."), host.run("cultivation debug research karmic_sight"));
        assertEquals(chat("All techniques granted."), host.run("cultivation debug technique all"));
        assertEquals(chat("All insights granted."), host.run("cultivation debug insight all"));
        assertEquals(chat("All researches unlocked."), host.run("cultivation debug research all"));
        // The grants give six techniques and five insights, and unlocking every research sets the
        // body to jade, replacing iron.
        assertEquals(6, data.techniques().size());
        assertEquals(5, data.insights().size());
        assertEquals("jade", data.body().id());
        assertEquals(8, data.researches().size());

        // A player who is no operator has no debug branch; the rest of the command stays.
        assertEquals(chat("Made Player no longer a server operator"), host.run("deop @s"));
        // Without operator rights the parser rejects the debug branch, and qi stays at 600.
        assertEquals(List.of("[error] Unknown or incomplete command: cultivation debug qi set 0"), host.run("cultivation debug qi set 0"));
        assertEquals(600, data.currentQi());
        // A subcommand outside the debug branch still works.
        assertEquals(chat("Technique cleared."), host.run("cultivation technique clear"));
    }
}

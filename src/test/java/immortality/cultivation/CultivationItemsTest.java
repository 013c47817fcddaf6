/*
 * Uses each cultivation consumable on a Foundation Establishment player and checks the qi, purity,
 * stability, deviation, effects, health and stack count it leaves, then saves and reloads the
 * cultivation through a file. The host helper sets the stage and the held stack, so every qi
 * figure below is measured against that stage's cap of 300. The last test shows that the data
 * written when one host ends is what the next host started on the same path loads.
 */
package immortality.cultivation;

import static org.junit.jupiter.api.Assertions.*;

import host.ConsoleHost;
import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.class_1291;
import net.minecraft.class_1294;
import net.minecraft.class_3222;
import net.minecraft.class_6880;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CultivationItemsTest {
    /**
     * Starts a fresh host at Foundation Establishment with count of the given immortality item in
     * the main hand.
     */
    private static ConsoleHost host(String item, int count) {
        ConsoleHost host = ConsoleHost.start();
        host.run("cultivation debug stage foundation_establishment");
        host.run("item replace entity @s weapon.mainhand with immortality:" + item + " " + count);
        return host;
    }

    @Test
    void jadeSlipGivesQiPurityStabilityThenCoolsDown() {
        ConsoleHost host = host("ancient_jade_slip", 3);
        CultivationData data = CultivationManager.get(host.player());
        // The slip adds 100 qi, 5% purity and 5% stability, taking stability from 50% to 55%, and
        // uses one of the three.
        assertEquals(List.of("[actionbar] §b📜 Расшифрован Древний Нефритовый Свиток: +100 Ци, +5% Чистоты и +5% Стабильности!",
            "[sound] minecraft:block.amethyst_block.chime x1"), host.run("use"));
        assertEquals(100, data.currentQi());
        assertEquals(0.05, data.purity(), 1e-9);
        assertEquals(0.55, data.stability(), 1e-9);
        assertEquals(2, host.player().method_6047().method_7947());
        // A second use straight away prints nothing and changes nothing.
        assertEquals(List.of(), host.run("use"), "cooling down");
        // Twenty ticks end the cooldown and gather one qi.
        host.tick(20);
        host.run("use");
        assertEquals(1, host.player().method_6047().method_7947());
        assertEquals(201, data.currentQi(), "a second of gathering, and the slip");

        host.player().method_31549().field_7477 = true; // creative keeps the slip
        host.tick(20);
        host.run("use");
        assertEquals(1, host.player().method_6047().method_7947());
        // 201 plus one gathered qi and the slip's 100 is 302, held at the 300 cap.
        assertEquals(300, data.currentQi(), "qi stops at the stage's max");
    }

    @Test
    void celestialDewRestoresQiAndClearsDeviation() {
        ConsoleHost host = host("celestial_dew", 2);
        CultivationData data = CultivationManager.get(host.player());
        // Deviation starts at 0.4 so the 0.15 cut shows twice: 0.25, then 0.1.
        data.addDeviation(0.4);
        assertEquals(List.of("[actionbar] §b✦ Вы испили Небесную Росу: +100 Ци, -15% Отклонения!"), host.run("use"));
        assertEquals(100, data.currentQi());
        assertEquals(0.25, data.deviation(), 1e-9);
        assertTrue(host.player().method_6059(class_1294.field_5924));
        host.run("use");
        assertEquals(0.1, data.deviation(), 1e-9);
        // Two uses empty the stack of two.
        assertTrue(host.player().method_6047().method_7960());
    }

    @Test
    void eachDaoIntentStoneGivesItsQiAndEffects() {
        // Each row is a stone's name, the qi it gives and two effects it must grant; the life
        // stone lists one effect twice.
        Object[][] stones = {
            {"sword", 50, class_1294.field_5910, class_1294.field_5904},
            {"thunder", 60, class_1294.field_5907, class_1294.field_5917},
            {"fire", 60, class_1294.field_5918, class_1294.field_5910},
            {"frost", 60, class_1294.field_5907, class_1294.field_5923},
            {"life", 100, class_1294.field_5924, class_1294.field_5924},
            {"death", 80, class_1294.field_5910, class_1294.field_5920},
        };
        for (Object[] stone : stones) {
            ConsoleHost host = host(stone[0] + "_intent_stone", 1);
            class_3222 player = host.player();
            CultivationData data = CultivationManager.get(player);
            // Deviation 0.3 and 10 health set a baseline: only the life stone lowers deviation, to
            // 0.05, and raises health, to 18.
            data.addDeviation(0.3);
            player.method_6033(10);
            List<String> out = host.run("use");
            // One actionbar line and nothing else, no sound.
            assertEquals(1, out.size(), stone[0] + ": " + out);
            assertTrue(out.get(0).startsWith("[actionbar] "));
            assertEquals(stone[1], data.currentQi(), (String) stone[0]);
            for (int i = 2; i < 4; i++) {
                @SuppressWarnings("unchecked")
                class_6880<class_1291> effect = (class_6880<class_1291>) stone[i];
                assertTrue(player.method_6059(effect), stone[0] + " effect " + i);
            }
            assertTrue(player.method_6047().method_7960(), stone[0] + " used up");
            boolean life = stone[0].equals("life");
            assertEquals(life ? 0.05 : 0.3, data.deviation(), 1e-9);
            assertEquals(life ? 18 : 10, player.method_6032(), "life's instant health");
        }
    }

    @Test
    void cultivationIsSavedAtTheEndAndLoadedAtTheNextStart(@TempDir Path dir) throws IOException {
        // The save lives in JUnit's temporary directory, so no file outlives the test.
        Path save = dir.resolve("player.json");
        ConsoleHost host = ConsoleHost.start(save);
        for (String line : List.of("stage nascent_soul", "qi set 420", "manual crimson_flame", "body iron", "focus fire",
                "technique speed", "technique strength", "insight all", "research all")) {
            host.run("cultivation debug " + line);
        }
        host.run("cultivation technique speed");
        CultivationData data = CultivationManager.get(host.player());
        data.addPurity(0.3);
        data.addDeviation(0.2);
        data.setBreakthroughCooldown(40);
        // Ending the host writes the save.
        host.end();

        ConsoleHost other = ConsoleHost.start(save);
        CultivationData loaded = CultivationManager.get(other.player());
        // The first host still answers commands after end, and both status outputs match.
        assertEquals(host.run("cultivation status"), other.run("cultivation status"));
        assertEquals(40, loaded.breakthroughCooldown());
        assertEquals(data.techniques(), loaded.techniques());
        assertEquals(data.insights(), loaded.insights());
        assertEquals(data.researches(), loaded.researches());
        // Research all left the set non-empty, so the equal sets are not two empty ones.
        assertFalse(loaded.researches().isEmpty());

        // A host started without a path begins as a new cultivator.
        assertTrue(ConsoleHost.start().run("cultivation status").get(0).startsWith("[chat] Stage: Mortal\nQi: 0/100"), "no save file: a new cultivator");
    }
}

/*
 * Checks the breakthrough command's outcomes, its refusals and the beast-core rule with the roll
 * fixed, reading results from the player's CultivationData and the host's chat, sound and particle
 * lines. The host helper swaps the player's random source for one whose method_43058 always
 * returns the given roll, so each case lands in a known outcome band. Every test builds a fresh
 * host, sets the stage, manual, qi and research through commands, and asserts on the chat line the
 * breakthrough prints and on what it leaves behind.
 */
package immortality.cultivation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ConsoleHost;
import java.lang.reflect.Field;
import java.util.List;
import net.minecraft.class_1297;
import net.minecraft.class_1538;
import net.minecraft.class_5819;
import org.junit.jupiter.api.Test;

class BreakthroughTest {
    // A fresh player whose breakthrough roll is fixed.
    private static ConsoleHost host(double roll) throws ReflectiveOperationException {
        ConsoleHost host = ConsoleHost.start();
        // getDeclaredField throws if class_1297 has no field_5974, so the test fails before any
        // command runs.
        Field random = class_1297.class.getDeclaredField("field_5974");
        random.setAccessible(true);
        // Only method_43058 answers with the fixed roll; the outcome bands below depend on the
        // breakthrough reading that method.
        random.set(host.player(), new class_5819() {
            @Override
            public double method_43058() {
                return roll;
            }
        });
        return host;
    }

    private static String chat(String text) {
        return "[chat] " + text;
    }

    @Test
    void mortalBreakthroughOutcomesAndTheirEffects() throws ReflectiveOperationException {
        // A new player's chance is 0.6: success up to 0.44, flawed up to 0.6, failure up to 0.78, then deviation.
        Object[][] cases = {
            {0.0D, "Breakthrough! You reach a new stage.", CultivationStage.FOUNDATION_ESTABLISHMENT, 0, 0.58D, 0.0D, "entity.player.levelup", "totem_of_undying x40"},
            {0.5D, "Breakthrough, but your foundation is flawed.", CultivationStage.FOUNDATION_ESTABLISHMENT, 0, 0.38D, 0.10D, "entity.player.levelup", "firework x40"},
            {0.7D, "The breakthrough fails.", CultivationStage.MORTAL, 1200, 0.42D, 0.10D, "block.note_block.bass", "smoke x25"},
            {0.99D, "Qi deviation! The breakthrough fails violently.", CultivationStage.MORTAL, 2400, 0.30D, 0.25D, "block.note_block.bass", "smoke x25"},
        };
        // Each row holds the roll, chat line, stage, cooldown, stability, deviation, sound and
        // particle. From a stability of 0.5, success adds 0.08, a flawed success takes 0.12, a
        // failure 0.08 and a qi deviation 0.20; flawed and failed attempts add 0.10 deviation and
        // a qi deviation 0.25.
        for (Object[] c : cases) {
            ConsoleHost host = host((double) c[0]);
            // A manual reaching past Mortal and full qi clear every refusal, so only the roll
            // decides.
            host.run("cultivation manual stone_body");
            host.run("cultivation debug qi fill");
            assertEquals(List.of(chat((String) c[1]), "[sound] minecraft:" + c[6] + " x1", "[particle] minecraft:" + c[7]), host.run("cultivation breakthrough"));
            CultivationData data = CultivationManager.get(host.player());
            assertEquals(c[2], data.stage());
            // Qi is spent on every outcome, failures included.
            assertEquals(0, data.currentQi());
            assertEquals(c[3], data.breakthroughCooldown());
            assertEquals((double) c[4], data.stability(), 1e-9);
            assertEquals((double) c[5], data.deviation(), 1e-9);

            // An entity of class_1538 appears only in the row with the 2400 cooldown, the qi
            // deviation.
            assertEquals(c[3].equals(2400), host.overworld().entities.stream().anyMatch(e -> e instanceof class_1538));
        }
    }

    @Test
    void refusalsComeInOrderAndCostNothing() throws ReflectiveOperationException {
        ConsoleHost host = host(0.0D);
        CultivationData data = CultivationManager.get(host.player());
        host.run("cultivation debug qi fill");
        // Full qi with no manual is still refused, so the manual check comes first.
        assertEquals(List.of(chat("No Manual leads no further than this.")), host.run("cultivation breakthrough"));
        host.run("cultivation manual stone_body");
        data.setCurrentQi(99);
        // One qi short of the 100 needed at Mortal is refused.
        assertEquals(List.of(chat("Not enough qi: 100 needed.")), host.run("cultivation breakthrough"));
        data.setBreakthroughCooldown(5);
        // Qi is still 99, yet the cooldown message is shown, so the cooldown is checked before the
        // qi.
        assertEquals(List.of(chat("Your meridians have not yet recovered from the last breakthrough.")), host.run("cultivation breakthrough"));
        assertEquals(CultivationStage.MORTAL, data.stage());
        // None of the three refusals changed the stage or spent qi.
        assertEquals(99, data.currentQi());

        // Core formation may not go past the stone body manual; a manual reaching further needs the stage's research.
        data.setBreakthroughCooldown(0);
        host.run("cultivation debug stage core_formation");
        host.run("cultivation debug qi fill");
        assertEquals(List.of(chat("Stone Body Manual leads no further than this.")), host.run("cultivation breakthrough"));
        host.run("cultivation manual wandering_cloud");
        assertEquals(List.of(chat("Research required first: Iron Body")), host.run("cultivation breakthrough"));
        // 600 is full qi at Core Formation, and the research refusal kept all of it.
        assertEquals(600, data.currentQi());

        // The peak is reported before the manual limit.
        host.run("cultivation manual none");
        host.run("cultivation debug stage void_tribulant");
        // At Void Tribulant with no manual, the peak message wins over the No Manual limit.
        assertEquals(List.of(chat("You stand at the peak of cultivation.")), host.run("cultivation breakthrough"));
        assertEquals(CultivationStage.VOID_TRIBULANT, data.stage());
    }

    @Test
    void foundationNeedsABeastCoreAndConsumesIt() throws ReflectiveOperationException {
        // Chance 0.57 without a core; the spirit core's 0.05 makes a roll of 0.6 a flawed success.
        ConsoleHost host = host(0.6D);
        CultivationData data = CultivationManager.get(host.player());
        host.run("cultivation debug stage foundation_establishment");
        assertEquals(List.of(chat("A beast core is needed to form your core.")), host.run("cultivation breakthrough"));
        host.run("item replace entity @s weapon.mainhand with immortality:spirit_beast_core 2");
        // With two cores held, the next refusal is the research, so the core is checked before it.
        assertEquals(List.of(chat("Research required first: Spirit Sense")), host.run("cultivation breakthrough"));
        host.run("cultivation debug research spirit_sense");
        assertEquals(List.of(chat("Not enough qi: 300 needed.")), host.run("cultivation breakthrough"));
        // The refusals leave both cores in hand.
        assertEquals(2, host.player().method_6047().method_7947());

        host.run("cultivation debug qi fill");
        // The 0.57 base chance plus the core's 0.05 shows as 62%.
        assertTrue(host.run("cultivation status").get(0).endsWith("Breakthrough chance: 62%"));
        // The roll of 0.6 falls in the flawed band below the 0.62 chance.
        assertEquals(chat("Breakthrough, but your foundation is flawed."), host.run("cultivation breakthrough").get(0));
        assertEquals(CultivationStage.CORE_FORMATION, data.stage());
        // The attempt uses one core, leaving one.
        assertEquals(1, host.player().method_6047().method_7947());
    }
}

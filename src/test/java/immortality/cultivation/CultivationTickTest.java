/*
 * Steps server ticks through the console host and checks what the cultivation tick does: gathering
 * qi once a second with every bonus, granting stage effects and flight, counting down the
 * breakthrough cooldown and punishing high deviation. Tests read CultivationData and the player's
 * ability and effect fields directly after host.tick or tick step, so each check holds only once
 * at least one tick has run. A Mortal gains 1 qi every 20 ticks, the baseline for the sums below.
 */
package immortality.cultivation;

import static org.junit.jupiter.api.Assertions.*;

import host.ConsoleHost;
import java.util.List;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1656;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class CultivationTickTest {
    private static int qi(ConsoleHost host) {
        return CultivationManager.get(host.player()).currentQi();
    }

    @Test
    void qiGathersOncePerSecondWithEveryBonusOfTheChain() {
        ConsoleHost host = ConsoleHost.start();
        host.tick(100);
        // 100 ticks are five gains of 1.
        assertEquals(5, qi(host));
        // 1 + 0.15 in the World of Immortals + 0.25 on the mat + 2 techniques * 0.05 + 0.20 jade body = 1.7 a second.
        host.run("tp immortality:world_of_immortals 0 64 0");
        host.run("setblock 0 63 0 immortality:meditation_mat");
        host.run("cultivation debug technique speed");
        host.run("cultivation debug technique strength");
        host.run("cultivation debug body jade");
        // Standing just above the mat at 0 63 0 counts as meditating.
        assertTrue(CultivationManager.isMeditating(host.player()));
        host.tick(180);
        assertEquals(5 + 15, qi(host), "nine gains of 1.7; one bonus less would give 14 or 13");
        host.run("tp minecraft:overworld 0 70 0");
        // Leaving the mat and the World of Immortals ends meditation.
        assertFalse(CultivationManager.isMeditating(host.player()));
        host.tick(60);
        // 1.3 is 1 plus the two techniques' 0.10 and the jade body's 0.20; 5 + 15.3 + 3.9 makes
        // 24.2, shown as 24.
        assertEquals(20 + 4, qi(host), "overworld, off the mat: 1.3 a second");
        assertTrue(host.run("cultivation status").get(0).contains("Qi: 24/100"));
    }

    @Test
    void meditationMatHintsWhenUsed() {
        ConsoleHost host = ConsoleHost.start();
        host.run("tp immortality:world_of_immortals 0 64 0");
        host.run("setblock 0 64 0 immortality:meditation_mat");
        // Using the mat only prints a hint.
        assertEquals(List.of("[actionbar] Sit on the mat and meditate: qi gathers faster here."), host.run("useon 0 64 0"));
        assertTrue(CultivationManager.isMeditating(host.player()), "standing in the mat counts too");
        // 1 plus 0.15 in the World of Immortals plus 0.25 for meditating makes 1.4, ten gains in
        // 200 ticks.
        host.tick(200);
        assertEquals(14, qi(host), "ten gains of 1.4 make a whole 14, not one short of it");
    }

    @Test
    void eachStageGivesItsState() {
        ConsoleHost host = ConsoleHost.start();
        class_3222 player = host.player();
        class_1656 abilities = player.method_31549();
        // Poison for 400 ticks and a fall distance of 5 set up what each stage may clear.
        player.method_6092(new class_1293(class_1294.field_5899, 400, 0));
        player.field_6017 = 5;
        host.tick(1);
        assertTrue(player.method_6059(class_1294.field_5899), "a mortal keeps poison");
        assertEquals(5, player.field_6017);
        assertFalse(abilities.field_7478);

        // Core Formation clears the poison and the added class_1294.field_5920 effect, but keeps
        // the fall distance and gives no class_1294.field_5913.
        host.run("cultivation debug stage core_formation");
        player.method_6092(new class_1293(class_1294.field_5920, 400, 0));
        host.tick(1);
        assertFalse(player.method_6059(class_1294.field_5899));
        assertFalse(player.method_6059(class_1294.field_5920));
        assertEquals(5, player.field_6017);
        assertFalse(player.method_6059(class_1294.field_5913));

        // Nascent Soul resets the fall distance and grants class_1294.field_5913, still without
        // flight.
        host.run("cultivation debug stage nascent_soul");
        host.tick(1);
        assertEquals(0, player.field_6017);
        assertTrue(player.method_6059(class_1294.field_5913), "the nascent soul's effect");
        assertFalse(abilities.field_7478);

        // From Ascendant on, flight is allowed, the flying speed is 0.05 times the stage's
        // multiplier, rising from 1.5 to 4.0 in steps of 0.5, and the effect stays.
        String[] stages = {"ascendant", "illusory_yin", "corporeal_yang", "nirvana_scryer", "nirvana_cleanser", "void_tribulant"};
        float[] speeds = {1.5F, 2.0F, 2.5F, 3.0F, 3.5F, 4.0F};
        for (int i = 0; i < stages.length; i++) {
            host.run("cultivation debug stage " + stages[i]);
            host.tick(1);
            assertTrue(abilities.field_7478, stages[i]);
            assertEquals(0.05F * speeds[i], abilities.method_7252(), 1e-6, stages[i]);
            assertTrue(player.method_6059(class_1294.field_5913), stages[i]);
        }
        // At Void Tribulant, five ticks must bring at least 10 qi.
        int qi = qi(host);
        host.tick(5);
        assertTrue(qi(host) >= qi + 10, "the void tribulant gains 2 qi a tick");

        // Flying is switched on so the drop back to Mortal must clear both flags and reset the
        // speed to 0.05.
        abilities.field_7479 = true;
        host.run("cultivation debug stage mortal");
        host.tick(1);
        assertFalse(abilities.field_7478);
        assertFalse(abilities.field_7479);
        assertEquals(0.05F, abilities.method_7252());

        abilities.field_7477 = true; // creative: the game mode governs flight
        abilities.field_7478 = true;
        host.tick(1);
        // In creative the flight flag survives though the stage is Mortal.
        assertTrue(abilities.field_7478);
    }

    @Test
    void breakthroughCooldownRunsOut() {
        ConsoleHost host = ConsoleHost.start();
        CultivationData data = CultivationManager.get(host.player());
        // A cooldown of 30 less 10 ticks leaves 20; 25 more stop at 0 rather than going negative.
        data.setBreakthroughCooldown(30);
        host.tick(10);
        assertEquals(20, data.breakthroughCooldown());
        host.tick(25);
        assertEquals(0, data.breakthroughCooldown());
        // The preview agrees the cooldown is over.
        assertFalse(BreakthroughService.preview(host.player(), data).cooldownActive());
    }

    @Test
    void deviationBringsCurseAndAtSevenTenthsLightning() {
        ConsoleHost host = ConsoleHost.start();
        CultivationData data = CultivationManager.get(host.player());
        // At 0.25 deviation, 200 ticks bring no sound, particle or strike.
        data.addDeviation(0.25);
        assertEquals(List.of("[chat] Stepped 200 ticks"), host.run("tick step 200"));

        // At 0.5 the curse sound and particles come, but no entity of type class_1299.field_6112
        // appears.
        data.addDeviation(0.25);
        assertEquals(List.of("[chat] Stepped 200 ticks", "[sound] minecraft:entity.elder_guardian.curse x1", "[particle] minecraft:angry_villager x15"),
            host.run("tick step 200"));
        assertTrue(host.overworld().entities.stream().noneMatch(e -> e.method_5864() == class_1299.field_6112));

        // At 0.7 the curse comes again and a lightning entity appears in the overworld.
        data.addDeviation(0.2);
        assertTrue(host.run("tick step 200").contains("[sound] minecraft:entity.elder_guardian.curse x1"));
        assertTrue(host.overworld().entities.stream().anyMatch(e -> e.method_5864() == class_1299.field_6112));
        float health = host.player().method_6032();
        // One more tick lets the strike land.
        host.tick(1);
        assertTrue(host.player().method_6032() < health, "the lightning strikes the deviating player");
    }
}

/*
 * Tests the mod's creatures through a ConsoleHost that runs commands, advances ticks and exposes
 * the player and the overworld's entity list. The shared helper summons a creature beside the
 * player and lets one tick pass so the creature can strike. It then checks what the strike left on
 * the player, drops the creature to a sliver of health so one player attack kills it, and tallies
 * the dropped stacks. Other tests cover spawn positions, the Tribulation Lord's barrier, boss bar
 * and lightning, and the Jade Automaton's damage cut. Each test starts its own host.
 */
package immortality.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ConsoleHost;
import immortality.Immortality;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1317;
import net.minecraft.class_1538;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class MobsTest {
    // Summons the mob beside the player.
    private static class_1309 summon(ConsoleHost host, String id) {
        // Position 1 64 0 is right beside the player, so a single tick is enough for the creature
        // to reach it and hit.
        host.run("summon immortality:" + id + " 1 64 0");
        List<?> entities = host.overworld().entities;
        // The last list entry is taken as the new creature, which holds only if summoning appends
        // it and nothing else spawns in between.
        return (class_1309) entities.get(entities.size() - 1);
    }

    // One tick: the mob targets the player and lands its hit. Then the player kills it; returns the drops.
    private static Map<class_1792, Integer> hitThenKill(String id, Predicate<class_3222> hitEffect) {
        ConsoleHost host = ConsoleHost.start();
        class_1309 mob = summon(host, id);
        host.tick(1);
        // A value below the starting 20 shows the hit landed; the predicate then checks what that
        // hit left behind.
        assertTrue(host.player().method_6032() < 20, id);
        assertTrue(hitEffect.test(host.player()), id);
        // 0.1 is low enough that the bare-hand hit of the attack command kills the creature, so
        // its drops exist right after.
        mob.method_6033(0.1F);
        host.run("attack immortality:" + id);
        Map<class_1792, Integer> drops = new HashMap<>();
        // Every item entity in the world is tallied and stacks of the same item are summed, so two
        // stacks of 1 give that item a count of 2.
        for (Object e : host.overworld().entities) {
            if (e instanceof class_1542 item) drops.merge(item.method_6983().method_7909(), item.method_6983().method_7947(), Integer::sum);
        }
        return drops;
    }

    @Test
    void mobsHitThePlayerAndDropTheirMaterials() {
        // The first three creatures drop nothing; for them only the hit is checked.
        assertEquals(Map.of(), hitThenKill("frost_fox", p -> p.method_6059(class_1294.field_5909)));
        assertEquals(Map.of(), hitThenKill("spirit_beast", p -> p.method_6059(class_1294.field_5909) && p.method_6059(class_1294.field_5911)));
        assertEquals(Map.of(), hitThenKill("flame_salamander", p -> {
            float health = p.method_6032();
            // Twenty extra player ticks let damage over time show as a fall in health, since this
            // hit is judged by health and not by a status.
            for (int i = 0; i < 20; i++) p.method_5773();
            return p.method_6032() < health;
        }));
        Map<class_1792, Integer> drops = hitThenKill("void_beast", p -> p.method_6059(class_1294.field_5919) && p.method_6059(class_1294.field_5909));
        assertTrue(List.of(1, 2).contains(drops.get(Immortality.VOID_RIFT_CRYSTAL)));
        drops = hitThenKill("immortal_remnant_soul", p -> p.method_23317() < 0);
        assertTrue(List.of(1, 2).contains(drops.get(Immortality.IMMORTAL_SOUL_SHARD)));
        // The default of 1 lets the jade slip be either absent or exactly one.
        assertTrue(drops.getOrDefault(Immortality.ANCIENT_JADE_SLIP, 1) == 1);
        // A predicate of true skips the effect check and keeps only the damage check inside the
        // helper.
        drops = hitThenKill("corrupted_tribulation_spirit", p -> true);
        assertEquals(1, drops.get(Immortality.THUNDER_INTENT_CRYSTAL));
        assertTrue(List.of(1, 2).contains(drops.get(Immortality.THUNDER_LIGHTNING_ORE_ITEM)));
        drops = hitThenKill("jade_automaton", p -> true);
        assertTrue(List.of(2, 3, 4).contains(drops.get(Immortality.IMMORTALS_JADE)));
        assertEquals(1, drops.get(Immortality.SPIRIT_VEIN_MARROW));
    }

    @Test
    void spawnRulesNeedSolidGroundBelow() {
        class_3218 world = ConsoleHost.start().overworld();
        for (class_1299<?> type : List.of(Immortality.TRIBULATION_LORD, Immortality.SPIRIT_BEAST, Immortality.FLAME_SALAMANDER, Immortality.FROST_FOX)) {
            // For every listed type y 64 passes and y 70 fails in the same world, which the test's
            // name ties to solid ground below.
            assertTrue(class_1317.method_20638(type, world, null, new class_2338(0, 64, 0), world.field_9229));
            assertFalse(class_1317.method_20638(type, world, null, new class_2338(0, 70, 0), world.field_9229));
        }
    }

    @Test
    void tribulationLordBarrierBossBarAndLightning() {
        ConsoleHost host = ConsoleHost.start();
        class_3222 player = host.player();
        class_1309 lord = summon(host, "tribulation_lord");
        // A mortal's bare hand is repelled and a fifth of it comes back.
        assertEquals("[chat] The Tribulation Lord's qi barrier repels your attack!", host.run("attack immortality:tribulation_lord").get(0));
        // The lord keeps its full 300, while the player loses a fifth of the bare hand's 2: 20 -
        // 0.4 = 19.6.
        assertEquals(300, lord.method_6032());
        assertEquals(19.6F, player.method_6032(), 1e-4);
        // Any qi, a mod item in hand, or a source bypassing armour gets through.
        host.run("cultivation debug qi add 5");
        host.run("attack immortality:tribulation_lord");
        float health = lord.method_6032();
        // The health after this hit is kept so that each later hit must lower it further.
        assertTrue(health < 300);
        // Qi goes back to 0 so the next hit gets through only because of the held mod item.
        host.run("cultivation debug qi set 0");
        host.run("item replace entity @s weapon.mainhand with immortality:immortals_jade");
        // Unlike the repelled attack, no chat line appears, which shows the barrier did not
        // trigger.
        assertEquals(List.of(), host.run("attack immortality:tribulation_lord"));
        assertTrue(lord.method_6032() < health);
        // The damage command takes 150 off what was left after the two hits, so health ends below
        // 150.
        host.run("damage immortality:tribulation_lord 150");
        health = lord.method_6032();
        assertTrue(health < 150);
        // Its bar follows health, shown to the player tracking it; after 120 ticks with a target, a bolt falls on it.
        host.tick(1);
        // With a maximum of 300, health / 3 is the percentage: at 150 health the bar reads 50%.
        assertTrue(host.run("hud").contains("[hud] boss bar Tribulation Lord " + Math.round(lord.method_6032() / 3) + "%"));
        // Together with the tick before, 120 ticks have passed with a target, so a lightning
        // entity must now exist.
        host.tick(119);
        assertTrue(host.overworld().entities.stream().anyMatch(e -> e instanceof class_1538));
        // The bolt falls beside the lord too: a plain hit with no player behind it is rejected.
        host.tick(1);
        // Health saved before the bolt is unchanged one tick after it lands.
        assertEquals(health, lord.method_6032());
        // Once method_5768 has run, no boss bar line may remain in the hud.
        lord.method_5768(host.overworld());
        assertTrue(host.run("hud").stream().noneMatch(line -> line.startsWith("[hud] boss bar")));
    }

    @Test
    void jadeAutomatonTakesAThirdOfPlainDamage() {
        ConsoleHost host = ConsoleHost.start();
        class_1309 automaton = summon(host, "jade_automaton");
        host.run("damage immortality:jade_automaton 20");
        // A 20-point damage command must leave exactly 140.
        assertEquals(140, automaton.method_6032());
        // 2 from the bare hand, cut to 0.7, then armour 16 keeps 37.4%.
        host.run("attack immortality:jade_automaton");
        // 0.7 * 0.374 = 0.2618, so health should end at about 139.738.
        assertEquals(140 - 0.7F * 0.374F, automaton.method_6032(), 1e-4);
    }
}

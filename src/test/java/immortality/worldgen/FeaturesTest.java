/*
 * Tests the mod's seven world features in the World of Immortals: what they build, their chests
 * and loot tiers, the guards they spawn, and the ground checks that make placement refuse.
 * startInImmortals() sets the shared static host and moves the player there. place() sets an
 * optional block and runs "place feature". assertLoot() reads a chest's 27 slots, checks mod items
 * against the tier's pool, and compares the listing with what using the chest prints. The last
 * test runs "place structure", which positions the feature from the chunk.
 */
package immortality.worldgen;

import static immortality.Immortality.*;
import static org.junit.jupiter.api.Assertions.*;

import host.ConsoleHost;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2338;
import net.minecraft.class_2595;
import net.minecraft.class_3218;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class FeaturesTest {
    // The mod's items of each tier's pool (index 4: every other tier); vanilla junk may fill any chest.
    private static final List<Set<class_1792>> POOLS = List.of(Set.of(),
            items(SPIRIT_GRASS, SPIRIT_STONE, LIGHTNING_TALISMAN, WANDERING_CLOUD_MANUAL),
            items(IMMORTALS_JADE, STONE_BODY_MANUAL, CRIMSON_FLAME_MANUAL, SPIRIT_CONVERGENCE_RUNE, TAIJI_SHIELD_RUNE, HEAVENLY_IRON),
            items(NINE_DRAGONS_MANUAL, FOUNDATION_PILL, GOLDEN_CORE_PILL, HEAVENLY_LIGHTNING_RUNE, DRAGON_VEIN_STONE, PHOENIX_FEATHER, SPIRIT_BEAST_CORE),
            items(SHATTERED_CELESTIAL_MIRROR, SHATTERED_SOVEREIGN_SPEAR, SHATTERED_DAO_BELL, SCORCHED_DAO_WOOD));

    private static Set<class_1792> items(class_1935... items) {
        // Each entry becomes the class_1792 read from a one-item stack, the same form chest slots
        // are compared in.
        return Set.copyOf(Stream.of(items).map(i -> new class_1799(i).method_7909()).toList());
    }

    /**
     * Set by startInImmortals and read by place and assertLoot, so every test must call
     * startInImmortals first.
     */
    private static ConsoleHost host;

    private static class_3218 startInImmortals() {
        host = ConsoleHost.start();
        host.run("tp immortality:world_of_immortals 0 80 0");
        return host.player().method_51469();
    }

    // Sets a block at x y 0 (none for null), then places the feature at x 64 0: the line printed.
    private static String place(String feature, int x, int y, String block) {
        // Passing null leaves the column as it is, which is how an empty column is tested.
        if (block != null) host.run("setblock " + x + " " + y + " 0 " + block);
        return host.run("place feature immortality:" + feature + " " + x + " 64 0").get(0);
    }

    // The chest's stacks, checked against its tier, and as using the chest lists them.
    private static List<String> assertLoot(class_3218 world, int x, int y, int z, int tier) {
        class_2595 chest = (class_2595) world.method_8321(new class_2338(x, y, z));
        List<String> shown = new ArrayList<>(List.of("[screen] Chest"));
        for (int slot = 0; slot < 27; slot++) {
            class_1799 stack = chest.method_5438(slot);
            class_1792 item = stack.method_7909();
            // Empty slots are skipped and never listed, so slot numbers in the listing can have
            // gaps.
            if (stack.method_7960()) continue;
            shown.add("[screen] " + slot + ": " + stack.method_7947() + " [" + stack.method_7964().getString() + "]");
            // Only items in the immortality namespace are checked against the pool; vanilla items
            // pass in a chest of any tier.
            boolean modItem = class_7923.field_41178.method_10221(item).method_12836().equals("immortality");
            assertTrue(!modItem || POOLS.get(Math.min(tier, 4)).contains(item), item + " in a chest of tier " + tier);
        }
        // The header line plus 3 to 6 filled stacks.
        assertTrue(shown.size() >= 4 && shown.size() <= 7, shown.toString());
        // Using the chest must print the same lines, slot numbers included.
        assertEquals(shown, host.run("useon " + x + " " + y + " " + z));
        return shown;
    }

    private static long count(class_3218 world, class_1299<?> type) {
        return world.entities.stream().filter(e -> e.method_5864() == type).count();
    }

    @Test
    void theSevenFeaturesBuildWithTheirChestsAndGuards() {
        class_3218 world = startInImmortals();
        String[] features = {"pedestal_shrine", "ancient_pagoda", "ruined_dao_shrine", "ruined_sovereign_palace",
                "broken_guardian_formation", "tomb_of_ancient_god", "spirit_vein_grotto"};
        for (int i = 0; i < 7; i++) {
            // Origins step 100 blocks along x, from 0 to 600, each with stone at 59 under it.
            assertEquals("[chat] Placed feature immortality:" + features[i] + " at " + i * 100 + ", 64, 0", place(features[i], i * 100, 59, "stone"));
        }
        // The surface is y 60 at each origin.
        assertSame(JADE_INFUSION_ALTAR, world.method_8320(new class_2338(0, 62, 0)).method_26204());
        // Two chests of different tiers must not list the same contents.
        assertNotEquals(assertLoot(world, 2, 62, 2, 4), assertLoot(world, 102, 61, -2, 1));
        assertLoot(world, 98, 66, 1, 2);
        assertLoot(world, 100, 71, 1, 3);
        assertSame(FORMATION_CORE, world.method_8320(new class_2338(200, 61, 0)).method_26204());
        assertLoot(world, 201, 61, 1, 2);
        assertSame(JADE_INFUSION_ALTAR, world.method_8320(new class_2338(300, 61, 0)).method_26204());
        // Tier 5 is checked against the pool at index 4.
        assertLoot(world, 303, 61, 3, 5);
        assertSame(FORMATION_CORE, world.method_8320(new class_2338(400, 60, 0)).method_26204());
        class_2595 tomb = (class_2595) world.method_8321(new class_2338(500, 59, 0));
        assertSame(DEATH_INTENT_RELIC, tomb.method_5438(1).method_7909());
        // The tomb's slot 1 holds the relic and slot 2 a stack of 3.
        assertEquals(3, tomb.method_5438(2).method_7947());
        // The grotto lies at a random depth: its chest is beside the altar on its floor.
        int floor = 30;
        while (floor < 80 && world.method_8320(new class_2338(600, floor, 0)).method_26204() != ENLIGHTENMENT_ALTAR) floor++;
        assertLoot(world, 601, floor, 0, 3);
        assertEquals(2, count(world, SPIRIT_BEAST));
        // Every spirit beast's own block must be air.
        assertTrue(world.entities.stream().filter(e -> e.method_5864() == SPIRIT_BEAST)
                .allMatch(beast -> world.method_8320(beast.method_24515()).method_26215()), "the pagoda's and the grotto's beasts stand in the open");
        assertEquals(2, count(world, JADE_AUTOMATON));
        assertEquals(1, count(world, IMMORTAL_REMNANT_SOUL));
    }

    @Test
    void featuresRefuseWhereTheirChecksSay() {
        class_3218 world = startInImmortals();
        String refused = "[error] Failed to place feature immortality:";
        // Pavilion: surface from 28 to 128 on solid ground, else nothing is built.
        assertTrue(place("pedestal_shrine", 0, 26, "stone").startsWith(refused));
        // Stone at 128 gives a surface of 129, above the accepted range.
        assertTrue(place("pedestal_shrine", 50, 128, "stone").startsWith(refused));
        assertTrue(place("pedestal_shrine", 100, 40, "water").startsWith(refused));
        // After the refusal, the block two above the water is still empty.
        assertTrue(world.method_8320(new class_2338(100, 42, 0)).method_26215());
        // Stone at 27 gives 28, the lowest accepted surface.
        assertTrue(place("pedestal_shrine", 150, 27, "stone").startsWith("[chat] Placed"));
        // Pagoda: from 27, on solid ground; shrine: from 26.
        assertTrue(place("ancient_pagoda", 200, 25, "stone").startsWith(refused));
        assertTrue(place("ancient_pagoda", 250, 40, "water").startsWith(refused));
        // Stone at 24 gives a surface of 25, one below the shrine's 26.
        assertTrue(place("ruined_dao_shrine", 300, 24, "stone").startsWith(refused));
        // Tomb, formation, palace: not within five blocks of the bottom (-64), nor on an empty column.
        for (String feature : new String[]{"tomb_of_ancient_god", "broken_guardian_formation", "ruined_sovereign_palace"}) {
            // Stone at -60 gives a surface of -59, only five above the bottom at -64, so placement
            // is refused.
            assertTrue(place(feature, 400, -60, "stone").startsWith(refused), feature);
            // Nothing is set at x 450, so the column stays empty.
            assertTrue(place(feature, 450, 0, null).startsWith(refused), feature);
        }
        // Stone at -59 gives -58, six above the bottom, which is accepted.
        assertTrue(place("tomb_of_ancient_god", 500, -59, "stone").startsWith("[chat] Placed"));
        // Only the tomb was built, so exactly one remnant soul exists.
        assertEquals(1, count(world, IMMORTAL_REMNANT_SOUL));
    }

    @Test
    void featureStructuresPlaceTheirFeatureWithinTheirFilesBand() {
        class_3218 world = startInImmortals();
        // Chunk middles (328, 8) and (360, 8), ground at 20 and 40.
        host.run("setblock 328 20 8 stone");
        host.run("setblock 360 40 8 stone");
        // x 330 lies in the chunk from 320 to 335, whose middle is 328; ground at 20 is outside
        // the shrine's band, so it is refused.
        assertEquals(List.of("[error] Failed to place structure immortality:pedestal_shrine"), host.run("place structure immortality:pedestal_shrine 330 64 0"));
        // The tomb accepts the same chunk and ground, putting its relic chest at the chunk middle.
        host.run("place structure immortality:tomb_of_ancient_god 330 64 0");
        assertSame(DEATH_INTENT_RELIC, ((class_2595) world.method_8321(new class_2338(328, 20, 8))).method_5438(1).method_7909());
        // x 352 starts the chunk from 352 to 367, whose middle is 360; ground at 40 lies inside
        // the shrine's band.
        assertEquals(List.of("[chat] Placed structure immortality:pedestal_shrine at 352, 64, 0"), host.run("place structure immortality:pedestal_shrine 352 64 0"));
        // The altar stands three blocks above the stone at 40.
        assertSame(JADE_INFUSION_ALTAR, world.method_8320(new class_2338(360, 43, 8)).method_26204());
        // The shrine's chest is two blocks from the altar on both x and z.
        assertLoot(world, 362, 43, 10, 4);
    }
}

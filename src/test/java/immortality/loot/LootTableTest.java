/*
 * Tests the extra pool the mod adds to some vanilla chest loot tables by running "loot give" on
 * one shared host and parsing its chat lines. The first test fills modItems from Immortality's
 * public static item fields. given() then runs a table 300 times, collecting the item names seen
 * and the total item count of each command. given() needs modItems filled first, so it is only
 * called after that loop. A second test fires the loot modify event directly with other sources
 * and tables.
 */
package immortality.loot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ConsoleHost;
import immortality.Immortality;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2960;
import net.minecraft.class_39;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import org.junit.jupiter.api.Test;

class LootTableTest {
    /**
     * One host serves both tests, and modItems keeps its names across calls.
     */
    private static final ConsoleHost host = ConsoleHost.start();
    private static final Set<String> modItems = new HashSet<>();

    private static String name(class_1935 item) {
        // Display names are compared, because the chat lines show only names.
        return new class_1799(item).method_7964().getString();
    }

    // The mod's items a table gives in 300 commands, one item a roll, from 1 to the pool's rolls max a command.
    private static Set<String> given(String table, int rollsMax) {
        Set<String> items = new HashSet<>();
        Set<Integer> totals = new HashSet<>();
        for (int i = 0; i < 300; i++) {
            String line = host.run("loot give @s loot minecraft:chests/" + table).get(0);
            assertTrue(line.startsWith("[chat] Gave ") && line.endsWith(" to Player"), line);
            // The pattern matches every "count [name]" stack in the line; a line holding "1 [A]"
            // and "2 [B]" adds A and B and gives a total of 3.
            Matcher stack = Pattern.compile("(\\d+) \\[(.+?)]").matcher(line);
            int total = 0;
            for (; stack.find(); items.add(stack.group(2))) total += Integer.parseInt(stack.group(1));
            totals.add(total);
        }
        // Across 300 commands the totals must hit every value from 1 to rollsMax and nothing else;
        // for rollsMax 3 that is exactly {1, 2, 3}.
        assertEquals(IntStream.rangeClosed(1, rollsMax).boxed().collect(Collectors.toSet()), totals, table);
        // Every name seen must be one of the mod's items.
        assertTrue(modItems.containsAll(items), table + items);
        return items;
    }

    @Test
    void lootGiveRollsTheExtraPoolOfTheTablesTheModExtends() throws IllegalAccessException {
        for (Field field : Immortality.class.getFields()) {
            // Only fields holding a class_1935 whose method_8389 result is not null are named.
            if (field.get(null) instanceof class_1935 item && item.method_8389() != null) modItems.add(name(item));
        }
        String line = host.run("loot give @s loot minecraft:chests/ruined_portal").get(0);
        class_1799 first = host.player().method_31548().method_5438(0);
        // The first stack the line reports must be what landed in inventory slot 0.
        assertTrue(line.startsWith("[chat] Gave " + first.method_7947() + " [" + name(first.method_7909()) + "]"), line);
        // Three pools: the tables of one give the same 13, 13 and 5 items.
        Set<String> common = given("simple_dungeon", 3), rare = given("stronghold_library", 2), portal = given("ruined_portal", 2);
        // The three pools are told apart by size: 13, 13 and 5 distinct items.
        assertEquals(List.of(13, 13, 5), List.of(common.size(), rare.size(), portal.size()));
        // Each listed table must give exactly the item set sampled from its pool's first table.
        for (String table : List.of("abandoned_mineshaft", "desert_pyramid", "jungle_temple")) assertEquals(common, given(table, 3));
        for (String table : List.of("stronghold_corridor", "end_city_treasure")) assertEquals(rare, given(table, 2));
        assertTrue(portal.contains(name(Immortality.MEDITATION_MAT)));
        // A table outside the mod's list gives nothing.
        assertEquals(List.of("[chat] Gave nothing to Player"), host.run("loot give @s loot minecraft:chests/spawn_bonus_chest"));
        assertEquals(List.of("[error] Unknown loot table minecraft:chests/nope"), host.run("loot give @s loot minecraft:chests/nope"));
    }

    @Test
    void dataPackAndOtherTablesAreLeftAlone() {
        ConsoleHost.start();
        class_52.class_53 builder = new class_52.class_53();
        LootTableEvents.MODIFY.invoker().modifyLootTable(class_39.field_356, builder, LootTableSource.DATA_PACK, null);
        LootTableEvents.MODIFY.invoker().modifyLootTable(class_5321.method_29179(class_7924.field_50079, class_2960.method_60656("chests/igloo_chest")), builder, LootTableSource.VANILLA, null);
        // Both calls share one builder, so an empty pool list shows that neither call added
        // anything.
        assertEquals(List.of(), builder.pools);
    }
}

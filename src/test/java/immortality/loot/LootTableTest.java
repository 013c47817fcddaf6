package immortality.loot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ConsoleHost;
import immortality.Immortality;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.class_2960;
import net.minecraft.class_39;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import org.junit.jupiter.api.Test;

class LootTableTest {
    @Test
    void vanillaChestsGetTheirExtraPool() {
        Map<class_5321<class_52>, List<class_55>> pools = ConsoleHost.start().server().lootPools;
        // Per table: rolls max, entry count and total weight of its one added pool.
        Map<class_5321<class_52>, List<Integer>> expected = Map.of(
                class_39.field_356, List.of(3, 13, 100), class_39.field_472, List.of(3, 13, 100),
                class_39.field_885, List.of(3, 13, 100), class_39.field_803, List.of(3, 13, 100),
                class_39.field_683, List.of(2, 13, 58), class_39.field_842, List.of(2, 13, 58),
                class_39.field_274, List.of(2, 13, 58), class_39.field_24050, List.of(2, 5, 48));
        expected.forEach((key, shape) -> {
            assertEquals(1, pools.get(key).size(), key.toString());
            class_55 pool = pools.get(key).get(0);
            assertEquals(new class_5662(1, shape.get(0)), pool.rolls());
            assertEquals(shape.subList(1, 3), List.of(pool.entries().size(), pool.entries().stream().mapToInt(e -> e.weight).sum()));
            pool.entries().forEach(e -> assertEquals("immortality", class_7923.field_41178.method_10221(e.item.method_8389()).method_12836()));
        });
        assertTrue(pools.get(class_39.field_24050).get(0).entries().stream().anyMatch(e -> e.item.method_8389() == Immortality.MEDITATION_MAT.method_8389()));
    }

    @Test
    void dataPackAndOtherTablesAreLeftAlone() {
        ConsoleHost.start();
        class_52.class_53 builder = new class_52.class_53();
        LootTableEvents.MODIFY.invoker().modifyLootTable(class_39.field_356, builder, LootTableSource.DATA_PACK, null);
        LootTableEvents.MODIFY.invoker().modifyLootTable(class_5321.method_29179(class_7924.field_50079, class_2960.method_60656("chests/igloo_chest")), builder, LootTableSource.VANILLA, null);
        assertEquals(List.of(), builder.pools);
    }
}

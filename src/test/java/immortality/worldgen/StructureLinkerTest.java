package immortality.worldgen;

import static org.junit.jupiter.api.Assertions.*;

import host.ConsoleHost;
import immortality.Immortality;
import net.minecraft.class_1299;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import org.junit.jupiter.api.Test;

class StructureLinkerTest {
    private static long count(class_3218 world, class_1299<?> type) {
        return world.entities.stream().filter(e -> e.method_5864() == type).count();
    }

    @Test
    void aVanillaStartInTheWorldOfImmortalsGetsItsCompanionAtTheEndOfTheTick() {
        ConsoleHost host = ConsoleHost.start();
        host.run("tp immortality:world_of_immortals 0 80 0");
        class_3218 world = host.player().method_51469();
        // A mineshaft's grotto lies at a random depth, so it is always built.
        host.run("place structure minecraft:mineshaft 1000 40 1000");
        assertEquals(0, count(world, Immortality.SPIRIT_BEAST), "queued, not yet placed");
        host.tick(1);
        assertEquals(1, count(world, Immortality.SPIRIT_BEAST));
        // The same chunk again: handled once.
        host.run("place structure minecraft:mineshaft 1000 40 1000");
        host.tick(1);
        assertEquals(1, count(world, Immortality.SPIRIT_BEAST));

        // A desert pyramid's palace needs the surface where it lands within 6..128: none on an empty column.
        host.run("place structure minecraft:desert_pyramid 2000 40 2000");
        host.tick(1);
        assertEquals(0, count(world, Immortality.JADE_AUTOMATON));
        // With ground everywhere within 24 blocks of the start, it is built there.
        for (int x = -24; x <= 24; x++) {
            for (int z = -24; z <= 24; z++) world.method_8652(new class_2338(3000 + x, 40, 3000 + z), class_2246.field_10340.method_9564(), 3);
        }
        host.run("place structure minecraft:desert_pyramid 3000 40 3000");
        host.tick(1);
        assertEquals(1, count(world, Immortality.JADE_AUTOMATON));
        assertEquals(42, world.entities.stream().filter(e -> e.method_5864() == Immortality.JADE_AUTOMATON).findFirst().orElseThrow().method_23318(), "on the ground");

        // Nothing in the overworld.
        host.run("tp minecraft:overworld 0 64 0");
        host.run("place structure minecraft:mineshaft 1000 40 1000");
        host.tick(1);
        assertEquals(0, count(host.overworld(), Immortality.SPIRIT_BEAST));

        // A second world of the same session handles the same chunk anew.
        host = ConsoleHost.start();
        host.run("tp immortality:world_of_immortals 0 80 0");
        host.run("place structure minecraft:mineshaft 1000 40 1000");
        host.tick(1);
        assertEquals(1, count(host.player().method_51469(), Immortality.SPIRIT_BEAST));
    }
}

/*
 * Checks two hazards of the mod's dimension by stepping ticks through the console host: a pressure
 * message with effects that reaches mortal players every 60 ticks there and in the End, and a
 * spatial storm after 12000 ticks. Each run call returns only the lines produced by that call, so
 * every assertion sees just its own step.
 */
package immortality.worldgen;

import static org.junit.jupiter.api.Assertions.*;

import host.ConsoleHost;
import java.util.List;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import org.junit.jupiter.api.Test;

class PressureStormTest {
    private static final String PRESSURE = "[actionbar] The pressure of the immortal realm weighs on your mortal body!";

    @Test
    void pressureWeighsOnMortalsInTheWorldOfImmortalsAndTheEnd() {
        ConsoleHost host = ConsoleHost.start();
        class_3222 player = host.player();
        // A whole 60-tick period passes here, so the missing message comes from the overworld and
        // not from timing.
        assertFalse(host.run("tick step 60").contains(PRESSURE), "not in the overworld");
        host.run("tp immortality:world_of_immortals 0 80 0");
        // 60 overworld ticks plus 59 here make 119 and stay quiet; the next tick, 120, is a
        // multiple of 60 and brings the message.
        assertFalse(host.run("tick step 59").contains(PRESSURE), "every 60 ticks");
        assertTrue(host.run("tick step 1").contains(PRESSURE));
        assertTrue(player.method_6059(class_1294.field_5909) && player.method_6059(class_1294.field_5911), "slowness and weakness");
        host.run("tp minecraft:the_end 0 80 0");
        assertTrue(host.run("tick step 60").contains(PRESSURE));

        // Each exemption is tried alone: the stage goes back to mortal and the flag back off
        // before the next case.
        host.run("cultivation debug stage foundation_establishment");
        assertFalse(host.run("tick step 60").contains(PRESSURE), "not from foundation on");
        host.run("cultivation debug stage mortal");
        player.method_31549().field_7477 = true;
        assertFalse(host.run("tick step 60").contains(PRESSURE), "not in creative");
        player.method_31549().field_7477 = false;
        // The effect lasts 100 ticks, longer than the 60-tick step that checks it.
        player.method_6092(new class_1293(class_1294.field_5907, 100, 0));
        assertFalse(host.run("tick step 60").contains(PRESSURE), "not with resistance");
    }

    @Test
    void aSpatialStormRisesAfter12000TicksStrikesAndSubsides() {
        ConsoleHost host = ConsoleHost.start();
        class_3222 player = host.player();
        host.run("tp immortality:world_of_immortals 0 80 0");
        class_3218 world = player.method_51469();
        // Nothing about a storm appears before tick 12000; that tick both raises the storm and
        // strikes.
        assertFalse(host.run("tick step 11999").stream().anyMatch(line -> line.contains("storm")));
        List<String> out = host.run("tick step 1");
        assertTrue(out.contains("[actionbar] A spatial storm rises!"), out.toString());
        assertTrue(out.contains("[actionbar] The spatial storm tears at your body!"), out.toString());
        assertEquals(16, player.method_6032());
        assertTrue(world.sounds.contains(class_3417.field_14865));
        assertEquals(1, world.entities.stream().filter(e -> e.method_5864() == class_1299.field_6112).count());

        // Resistance (or absorption) keeps the damage off for the rest of the storm.
        player.method_6092(new class_1293(class_1294.field_5907, 2000, 0));
        // 1199 quiet ticks plus one more put the end at tick 13200, so the storm lasts 1200 ticks.
        out = host.run("tick step 1199");
        assertFalse(out.contains("[actionbar] The spatial storm tears at your body!"), out.toString());
        assertEquals(16, player.method_6032());
        assertTrue(host.run("tick step 1").contains("[actionbar] The spatial storm subsides."));
        // Calm again: no damage without resistance.
        player.method_6016(class_1294.field_5907);
        host.run("tick step 100");
        assertEquals(16, player.method_6032());
    }
}

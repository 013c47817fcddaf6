/*
 * Drives a console host through summon, setblock, use and tick commands and checks the "[render]"
 * lines that look prints for mobs and the jade pedestal. Each test starts its own host, acts only
 * through commands, and compares look's output before and after ticks step the world, so every
 * check depends on the host's printed format.
 */
package immortality.client;

import static org.junit.jupiter.api.Assertions.*;

import host.ConsoleHost;
import java.util.List;
import org.junit.jupiter.api.Test;

class ClientRenderingTest {
    /**
     * Picks a mob's first line by its "[render] immortality:<mob> #" prefix; a missing mob fails
     * with the mob's name as the message.
     */
    private static String drawn(List<String> frame, String mob) {
        return frame.stream().filter(line -> line.startsWith("[render] immortality:" + mob + " #")).findFirst().orElseThrow(() -> new AssertionError(mob));
    }

    @Test
    void lookDrawsEachMobWithItsTextureAndPosesItsModelAsItMoves() {
        ConsoleHost host = ConsoleHost.start();
        List<String> mobs = List.of("tribulation_lord", "spirit_beast", "immortal_remnant_soul", "jade_automaton", "void_beast",
            "corrupted_tribulation_spirit", "flame_salamander", "frost_fox");
        // Six blocks away, so each walks toward the player.
        for (int i = 0; i < mobs.size(); i++) host.run("summon immortality:" + mobs.get(i) + " 6 64 " + (i - 4));
        // Eight mobs give eight lines, so the count leaves no room for a line drawn for the
        // player.
        List<String> still = host.run("look");
        assertEquals(8, still.size(), "the player is not drawn");
        host.run("tick step");
        List<String> moved = host.run("look");
        for (String mob : mobs) {
            assertTrue(drawn(still, mob).contains(" immortality:textures/entity/" + mob + ".png "), mob);
            // One tick must change each mob's line, so a mob that neither moved nor re-posed fails
            // here.
            assertNotEquals(drawn(still, mob), drawn(moved, mob), mob);
        }
        // Standing still, the fox's front legs sit at zero; after one step they swing to -0.54 and
        // 0.54, opposite each other.
        assertTrue(drawn(still, "frost_fox").endsWith(" right_front_leg=(0.00,0.00) left_front_leg=(0.00,0.00)"));
        assertTrue(drawn(moved, "frost_fox").endsWith(" right_front_leg=(-0.54,0.00) left_front_leg=(0.54,0.00)"));
    }

    @Test
    void lookDrawsThePedestalsItemFloatingAndTurningAndNothingOnceItIsTaken() {
        ConsoleHost host = ConsoleHost.start();
        host.run("setblock 1 64 0 immortality:jade_pedestal");
        // An empty pedestal draws nothing at all.
        assertEquals(List.of(), host.run("look"));
        host.run("item replace entity @s weapon.mainhand with immortality:heavenly_iron");
        host.run("useon 1 64 0");
        // Using the held iron on the pedestal places it, and the item is drawn above the block.
        assertEquals(List.of("[render] immortality:jade_pedestal 1 64 0 item immortality:heavenly_iron y=1.20 angle=2.5"), host.run("look"));
        host.run("tick step 10");
        // Ten ticks add 25 to the angle, 2.5 a tick, and lift the item from 1.20 to 1.24.
        assertEquals(List.of("[render] immortality:jade_pedestal 1 64 0 item immortality:heavenly_iron y=1.24 angle=27.5"), host.run("look"));
        // A second use takes the item back, and look is empty again.
        host.run("useon 1 64 0");
        assertEquals(List.of(), host.run("look"));
    }
}

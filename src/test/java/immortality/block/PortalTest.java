/*
 * Checks the immortal portal. Using a portal or standing in one moves a player between the
 * overworld and the World of Immortals, landing at the top of the same column, and a cooldown
 * stops an immediate return. Other entities stay put, and portal blocks near the player give off
 * display particles and an occasional ambient sound.
 */
package immortality.block;

import static org.junit.jupiter.api.Assertions.*;

import host.ConsoleHost;
import immortality.dimension.ImmortalPortalManager;
import java.util.List;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class PortalTest {
    private static class_1937 worldOf(class_3222 player) {
        return player.method_51469();
    }

    @Test
    void useTakesPlayerToTheWorldOfImmortalsAndWalkingInBringsThemBack() {
        ConsoleHost host = ConsoleHost.start();
        class_3222 player = host.player();
        host.run("setblock 3 64 0 immortality:immortal_portal");
        host.run("useon 3 64 0");
        class_3218 immortals = host.world(ImmortalPortalManager.WORLD_OF_IMMORTALS);
        assertSame(immortals, worldOf(player));
        assertFalse(host.overworld().entities.contains(player));
        // The target column is empty, so its heightmap top is the world's minimum height and the
        // player lands there.
        assertEquals(immortals.method_31607(), player.method_23318(), "lands on top of an empty column");

        // With the portal cooldown, neither use nor standing in a portal moves the player.
        host.run("setblock 0 " + (int) player.method_23318() + " 0 immortality:immortal_portal");
        // The new portal sits at the player's feet, so during the cooldown both the use and
        // standing in the portal are tried, and neither moves the player.
        host.run("useon 0 " + (int) player.method_23318() + " 0");
        host.tick(1);
        assertSame(immortals, worldOf(player));

        // Once the cooldown runs out, standing in the portal sends the player back to the same
        // column, centred at x 0.5.
        host.tick(300);
        assertSame(host.overworld(), worldOf(player));
        assertEquals(64, player.method_23318(), "lands on the overworld's stone");
        assertEquals(0.5, player.method_23317());
    }

    @Test
    void steppingOnAPortalMovesPlayersButNoOtherEntity() {
        ConsoleHost host = ConsoleHost.start();
        host.run("summon witch 2 64 2");
        class_1297 witch = host.overworld().entities.get(host.overworld().entities.size() - 1);
        host.run("setblock 2 64 2 immortality:immortal_portal");
        // The portal under the player at the origin moves them within one tick, while the witch
        // standing in the portal at (2, 64, 2) stays.
        host.run("setblock 0 63 0 immortality:immortal_portal");
        host.tick(1);
        assertSame(host.world(ImmortalPortalManager.WORLD_OF_IMMORTALS), worldOf(host.player()));
        assertSame(host.overworld(), witch.method_73183());
    }

    @Test
    void portalBlocksAroundThePlayerGiveOffParticlesAndNowAndThenTheirSound() {
        ConsoleHost host = ConsoleHost.start();
        // Places eight portal blocks, two layers high, on both sides of x 0 at z 1.
        for (int x : new int[]{-2, -1, 1, 2}) {
            host.run("setblock " + x + " 64 1 immortality:immortal_portal");
            host.run("setblock " + x + " 65 1 immortality:immortal_portal");
        }
        // The client's display ticks pick blocks from a seeded random; a portal block spawns a particle on 1 pick in 6.
        assertEquals(List.of("[chat] Stepped 100 ticks", "[particle] minecraft:portal x20"), host.run("tick step 100"));
        // Counts cover only this step: 300 further ticks give 52 particles and one ambient sound.
        assertEquals(List.of("[chat] Stepped 300 ticks", "[sound] minecraft:block.portal.ambient x1", "[particle] minecraft:portal x52"), host.run("tick step 300"));
    }
}

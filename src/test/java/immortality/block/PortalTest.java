package immortality.block;

import static org.junit.jupiter.api.Assertions.*;

import host.ConsoleHost;
import immortality.Immortality;
import immortality.dimension.ImmortalPortalManager;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_5819;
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
        assertEquals(immortals.method_31607(), player.method_23318(), "lands on top of an empty column");

        // With the portal cooldown, neither use nor standing in a portal moves the player.
        host.run("setblock 0 " + (int) player.method_23318() + " 0 immortality:immortal_portal");
        host.run("useon 0 " + (int) player.method_23318() + " 0");
        host.tick(1);
        assertSame(immortals, worldOf(player));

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
        host.run("setblock 0 63 0 immortality:immortal_portal");
        host.tick(1);
        assertSame(host.world(ImmortalPortalManager.WORLD_OF_IMMORTALS), worldOf(host.player()));
        assertSame(host.overworld(), witch.method_73183());
    }

    @Test
    void ambientParticlesAndSoundFollowTheDraws() {
        ConsoleHost host = ConsoleHost.start();
        class_3218 world = host.overworld();
        class_2338 pos = new class_2338(5, 64, 5);
        host.run("setblock 5 64 5 immortality:immortal_portal");
        class_5819 zeros = new class_5819() {
            public int method_43048(int bound) {
                return 0;
            }
        };
        class_5819 ones = new class_5819() {
            public int method_43048(int bound) {
                return 1;
            }
        };
        Immortality.IMMORTAL_PORTAL.method_9496(world.method_8320(pos), world, pos, ones);
        assertTrue(world.particles.isEmpty() && world.sounds.isEmpty());
        Immortality.IMMORTAL_PORTAL.method_9496(world.method_8320(pos), world, pos, zeros);
        assertEquals(java.util.List.of(class_2398.field_11214), world.particles);
        assertEquals(java.util.List.of(class_3417.field_14802), world.sounds);
    }
}

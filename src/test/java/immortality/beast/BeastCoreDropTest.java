/*
 * Checks beast core drops. A player's kill of a listed mob drops its core and announces it, while
 * a kill without a player drops nothing. A mob on a random roll drops its core only together with
 * its message. Pickup is checked by moving the player onto the dropped item.
 */
package immortality.beast;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ConsoleHost;
import immortality.Immortality;
import java.util.List;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import org.junit.jupiter.api.Test;

class BeastCoreDropTest {
    private static ConsoleHost host;

    // Summons a vanilla mob beside the player, at 1 health.
    private static void summon(String id) {
        host.run("summon minecraft:" + id + " 1 64 0");
        List<?> entities = host.overworld().entities;
        ((class_1309) entities.get(entities.size() - 1)).method_6033(1);
    }

    private static List<class_1792> drops() {
        return host.overworld().entities.stream().filter(e -> e instanceof class_1542)
                .map(e -> ((class_1542) e).method_6983().method_7909()).toList();
    }

    @Test
    void playerKillOfAListedMobDropsItsCore() {
        host = ConsoleHost.start();
        summon("ravager");
        assertEquals(List.of("[chat] You obtained Earth Beast Core!"), host.run("attack minecraft:ravager"));
        assertEquals(List.of(Immortality.EARTH_BEAST_CORE), drops());
        host.run("tick step");
        assertEquals(List.of(Immortality.EARTH_BEAST_CORE), drops(), "a block and a half away: out of reach");
        // Moving the player onto the mob's spot brings the core within reach, so the next tick
        // puts it in slot 0 and leaves nothing on the ground.
        host.run("tp 1 64 0");
        host.run("tick step");
        assertTrue(host.run("hud").contains("[hud] slot 0: 1 [Earth Beast Core]"));
        assertEquals(List.of(), drops());
    }

    @Test
    void noCoreWithoutAPlayerKillerAndOnlyOnAPassedRoll() {
        host = ConsoleHost.start();
        summon("ravager");
        // A kill command leaves no player killer: it prints one line and no core falls.
        assertEquals(1, host.run("kill minecraft:ravager").size());
        assertEquals(List.of(), drops());
        // Enderman: 60%. A core and its message come together, or neither.
        summon("enderman");
        // Because the roll is random, both outcomes pass as long as drop and message agree.
        List<String> out = host.run("attack minecraft:enderman");
        assertEquals(out.isEmpty() ? List.of() : List.of(Immortality.SPIRIT_BEAST_CORE), drops());
        assertEquals(out.isEmpty() ? List.of() : List.of("[chat] You obtained Spirit Beast Core!"), out);
    }
}

/*
 * Starts a console host and checks that the mod's public static fields are registered under its
 * own namespace, that its commands dispatch, and that loot, world-tick and death hooks reach the
 * mod.
 */
package immortality;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.ConsoleHost;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Objects;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_39;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class ModStartTest {
    @Test
    void startRegistersContentCommandsAndEvents() throws Exception {
        ConsoleHost host = ConsoleHost.start();
        // Every constant of the main class is registered under immortality:<name>; mobs get their attributes.
        List<class_2378<?>> registries = List.of(class_7923.field_41175, class_7923.field_41178, class_7923.field_41181, class_7923.field_41177,
                class_7923.field_41144, class_7923.field_41147, class_7923.field_41146, class_7923.field_49658);
        // getFields yields only public fields, so non-public constants are not checked; instance
        // fields are skipped on the next line.
        for (Field field : Immortality.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) continue;
            Object value = field.get(null);
            @SuppressWarnings({"unchecked", "rawtypes"})
            class_2960 id = registries.stream().map(r -> ((class_2378) r).method_10221(value)).filter(Objects::nonNull).findFirst().orElse(null);
            assertNotNull(id, field.getName());
            assertEquals("immortality", id.method_12836(), field.getName());
            if (value instanceof class_1299<?> type) {
                // Each entity type must spawn as a living entity whose max health is above 20,
                // which shows its attributes were set.
                assertTrue(((class_1309) type.method_5883(host.overworld(), null)).method_6063() > 20, field.getName());
            }
        }
        assertEquals(List.of("[chat] Gave 1 [Jade Block] to Player"), host.run("give immortality:jade_block"));
        // Commands dispatch.
        assertFalse(host.run("cultivation status").isEmpty());
        assertFalse(host.run("immortalitydebug density 0 64 0").get(0).startsWith("[error]"));
        // Loot, world tick and death events reach the mod.
        assertEquals(1, host.server().lootPools.get(class_39.field_356).size());
        host.run("tp immortality:world_of_immortals 0 80 0");
        host.tick(60);
        // Sixty ticks in the World of Immortals are enough for the realm's pressure message to
        // become the last chat line.
        assertTrue(host.player().messages.get(host.player().messages.size() - 1).getString().startsWith("The pressure of the immortal realm"));
        host.run("tp minecraft:overworld 0 64 0");
        host.run("summon minecraft:ravager 1 64 0");
        ((class_1309) host.overworld().entities.get(host.overworld().entities.size() - 1)).method_6033(1);
        assertEquals(List.of("[chat] You obtained Earth Beast Core!"), host.run("attack minecraft:ravager"));
    }
}

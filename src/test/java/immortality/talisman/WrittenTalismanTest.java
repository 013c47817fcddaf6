/*
 * Tests using talismans against a spirit beast summoned two blocks from the player. use() puts a
 * stack of two talismans in the main hand, runs "use" and asserts that exactly one is left, so
 * every use must consume one. written() builds written talismans whose blueprint sets maxQi and
 * the modifiers. The beast starts at 50, and expected health scales each hit by the armour factor,
 * except for fire.
 */
package immortality.talisman;

import static org.junit.jupiter.api.Assertions.*;

import host.ConsoleHost;
import immortality.Immortality;
import immortality.entity.SpiritBeastEntity;
import immortality.item.ModifierInstance;
import immortality.item.SpiritualBlueprintComponent;
import java.util.List;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1538;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class WrittenTalismanTest {
    // The spirit beast's armour 4 takes 3.2% off each hit.
    private static final float ARMOUR = 0.968F;

    private static SpiritBeastEntity beast(ConsoleHost host) {
        host.run("summon immortality:spirit_beast 2 64 0");
        // The beast is found by its type, not by its place in the entity list.
        return (SpiritBeastEntity) host.overworld().entities.stream().filter(e -> e instanceof SpiritBeastEntity).findFirst().orElseThrow();
    }

    // Uses one of two talismans held in the main hand; one must be used up.
    private static List<String> use(ConsoleHost host, class_1799 talismans) {
        host.player().method_5673(class_1304.field_6173, talismans);
        List<String> out = host.run("use");
        assertEquals(1, host.player().method_6047().method_7947());
        return out;
    }

    private static class_1799 written(int maxQi, ModifierInstance... modifiers) {
        class_1799 stack = new class_1799(Immortality.WRITTEN_TALISMAN, 2);
        stack.method_57379(Immortality.SPIRITUAL_BLUEPRINT, new SpiritualBlueprintComponent(maxQi, 0, List.of(modifiers)));
        return stack;
    }

    @Test
    void lightningTalismanWithoutBlueprintStrikesNearbyTargetsAtMultiplierOne() {
        ConsoleHost host = ConsoleHost.start();
        SpiritBeastEntity beast = beast(host);
        assertEquals(List.of("[chat] Heavenly lightning answers the talisman!", "[particle] minecraft:electric_spark x30"),
            use(host, new class_1799(Immortality.LIGHTNING_TALISMAN, 2)));
        // 10 damage times 0.968 is 9.68, leaving 40.32; the delta allows for float rounding.
        assertEquals(50 - 10 * ARMOUR, beast.method_6032(), 0.01);
        // The caster stays at full health.
        assertEquals(20, host.player().method_6032());
        // A lightning entity must stand on the beast's block position.
        assertTrue(host.overworld().entities.stream().anyMatch(e -> e instanceof class_1538 && e.method_24515().equals(beast.method_24515())));
    }

    @Test
    void eachBlueprintEffectWorksFromTheHand() {
        ConsoleHost host = ConsoleHost.start();
        class_3222 player = host.player();
        SpiritBeastEntity beast = beast(host);
        assertEquals("[chat] A shield of qi surrounds you.", use(host, written(100, new ModifierInstance("shield", 1))).get(0));
        assertTrue(player.method_6059(class_1294.field_5898) && player.method_6059(class_1294.field_5907));
        assertTrue(host.run("hud").contains("[hud] health 20.0/20.0, absorption 12.0"), "absorption level 2: 12 extra health");
        assertEquals("[chat] The talisman hides you from sight.", use(host, written(100, new ModifierInstance("invisibility", 1))).get(0));
        assertTrue(player.method_6059(class_1294.field_5905));
        // Only the first modifier counts: sealing, not flame.
        assertEquals("[chat] The talisman seals the qi of those around you.",
            use(host, written(100, new ModifierInstance("sealing", 1), new ModifierInstance("flame", 1))).get(0));
        // Sealing puts two effects on the beast without harming it.
        assertTrue(beast.method_6059(class_1294.field_5909) && beast.method_6059(class_1294.field_5911));
        assertEquals(50, beast.method_6032());
        // maxQi 150 at level 2 is multiplier 3: 24 fire damage, which armour does not lower.
        assertEquals("[chat] Flames burst from the talisman!", use(host, written(150, new ModifierInstance("flame", 2))).get(0));
        // 50 - 24 = 26, with no armour factor applied.
        assertEquals(26, beast.method_6032(), 0.01);
        // The sealing effects reached the beast but not the player.
        assertFalse(player.method_6059(class_1294.field_5909));
        // An effect no case knows does nothing, but is still used up.
        assertEquals(List.of(), use(host, written(100, new ModifierInstance("ignis", 1))));
    }
}

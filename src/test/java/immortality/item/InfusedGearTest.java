/*
 * Tests modifiers carried by a spiritual blueprint on the calligraphy brush: altar infusion,
 * attack and defence effects, changes to the holder, and the tempered flag that keeps a worn brush
 * from breaking. Each test either builds a brush directly with brush(), which sets the blueprint
 * and preset damage, or infuses one at the altar through commands. It then attacks a summoned
 * witch and compares the witch's health with the expected sum of the base hit and the bonuses.
 */
package immortality.item;

import static org.junit.jupiter.api.Assertions.*;

import host.ConsoleHost;
import immortality.Immortality;
import java.util.List;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import org.junit.jupiter.api.Test;

class InfusedGearTest {
    /**
     * The blueprint's first value is fixed at 100; flags and modifiers vary, and damage presets
     * how worn the brush is before the test.
     */
    private static class_1799 brush(int flags, int damage, ModifierInstance... modifiers) {
        class_1799 stack = new class_1799(Immortality.CALLIGRAPHY_BRUSH);
        stack.method_57379(Immortality.SPIRITUAL_BLUEPRINT, new SpiritualBlueprintComponent(100, flags, List.of(modifiers)));
        stack.method_7974(damage);
        return stack;
    }

    private static class_1309 witch(ConsoleHost host) {
        host.run("summon witch 1 64 0");
        // The witch is taken as the last entry of the entity list, which assumes it was the most
        // recent spawn.
        return (class_1309) host.overworld().entities.get(host.overworld().entities.size() - 1);
    }

    @Test
    void altarInfusedIgnisWeaponBurnsAndHurtsMore() {
        ConsoleHost host = ConsoleHost.start();
        host.run("setblock 2 64 2 immortality:jade_pedestal");
        host.run("item replace entity @s weapon.mainhand with immortality:flame_beast_core");
        host.run("useon 2 64 2");
        host.run("setblock 0 64 3 immortality:jade_infusion_altar");
        host.run("item replace entity @s weapon.mainhand with immortality:calligraphy_brush");
        // Using the brush on the altar, then sneaking and using it again, works with the flame
        // beast core set on the pedestal two blocks away. The 100 ticks pass before the final use,
        // after which the held brush carries the ignis modifier.
        host.run("useon 0 64 3");
        host.run("sneak on");
        host.run("useon 0 64 3");
        host.run("sneak off");
        host.tick(100);
        host.run("useon 0 64 3");

        class_1309 witch = witch(host);
        host.run("attack witch");
        // The base hit of 2 plus 2.5 from ignis 1 gives 20 - 4.5 = 15.5.
        assertEquals(20 - 2 - 2.5F, witch.method_6032(), "the base hit plus ignis 1");
        // One attack costs the held brush 1 point of durability.
        assertEquals(1, host.player().method_6047().method_7919());
        host.tick(20);
        // Twenty more ticks take one more point off from the target burning.
        assertEquals(20 - 2 - 2.5F - 1, witch.method_6032(), "and the target burns");
    }

    @Test
    void electrumStrikesOnAttackAndBackOnDefenceUnyieldingGuardsALowHit() {
        ConsoleHost host = ConsoleHost.start();
        class_1309 witch = witch(host);
        host.player().method_5673(class_1304.field_6173, brush(0, 0, new ModifierInstance("electrum", 1)));
        host.run("attack witch");
        // Electrum 1 adds 3 to the bare hand's 2: 20 - 5 = 15.
        assertEquals(20 - 2 - 3, witch.method_6032());

        // Emptying the main hand leaves the offhand brush's modifiers as the only ones in play.
        host.player().method_5673(class_1304.field_6173, class_1799.field_8037);
        host.player().method_5673(class_1304.field_6174, brush(0, 0, new ModifierInstance("electrum", 2), new ModifierInstance("unyielding", 1)));
        // The witch attacks the player, and electrum 2 answers with 5 more, leaving the witch at
        // 10.
        witch.method_6121(host.overworld(), host.player());
        assertEquals(20 - 2 - 3 - 5, witch.method_6032(), "electrum 2 strikes back");
        assertFalse(host.player().method_6059(class_1294.field_5898), "18 of 20 health left is not low");

        // From 18, eleven more damage leaves 7 of 20, which is low enough for unyielding to apply
        // all three of its effects.
        host.run("damage @s 11");
        assertTrue(host.player().method_6059(class_1294.field_5898));
        assertTrue(host.player().method_6059(class_1294.field_5924) && host.player().method_6059(class_1294.field_5907));
    }

    @Test
    void sharpAddsToTheHitSwiftHastensAndVigorStrengthensTheHolder() {
        ConsoleHost host = ConsoleHost.start();
        class_1309 witch = witch(host);
        host.player().method_5673(class_1304.field_6174, brush(0, 0, new ModifierInstance("vigor", 2)));
        // Vigor 2 raises the holder's maximum by 8 from 20, even with the brush held only in the
        // offhand.
        assertEquals(20 + 8, host.player().method_6063());
        host.player().method_5673(class_1304.field_6173, brush(0, 0, new ModifierInstance("sharp", 2), new ModifierInstance("swift", 1)));
        host.run("attack witch");
        // Sharp 2 adds 3 to the bare hand's 2.
        assertEquals(20 - 2 - 3, witch.method_6032());
        // Swift's effect is absent right after the attack and appears only after the next tick.
        assertFalse(host.player().method_6059(class_1294.field_5904));
        host.tick(1);
        assertTrue(host.player().method_6059(class_1294.field_5904));
    }

    @Test
    void temperedItemStopsShortOfBreakingThenHitsForOneAndRefusesUse() {
        ConsoleHost host = ConsoleHost.start();
        class_1309 witch = witch(host);
        // Damage 63 with flag 0 leaves the brush one hit from breaking.
        class_1799 plain = brush(0, 63);
        host.player().method_5673(class_1304.field_6173, plain);
        host.run("attack witch");
        assertTrue(plain.method_7960(), "without flag 1 the brush breaks");

        // Flag 1 with damage 62: the next hit takes it to 63, where it stops instead of breaking.
        class_1799 tempered = brush(1, 62, new ModifierInstance("ignis", 1));
        host.player().method_5673(class_1304.field_6173, tempered);
        host.player().method_5673(class_1304.field_6171, new class_1799(Immortality.INFUSED_TALISMAN_PAPER));
        // With infused talisman paper in the offhand, the brush can still be used while it is
        // unbroken.
        host.run("useon 0 63 0");
        assertNotNull(host.client().field_1755, "an unbroken brush opens the drawing screen");
        host.run("close");

        float health = witch.method_6032();
        host.run("attack witch");
        // 62 plus one hit gives 63, the same count at which the plain brush broke.
        assertEquals(63, tempered.method_7919());
        assertEquals(health - 2 - 2.5F, witch.method_6032());
        host.run("attack witch");
        // A second hit adds no more damage, and the stack keeps its one item.
        assertEquals(63, tempered.method_7919());
        assertEquals(1, tempered.method_7947());
        assertEquals(health - 2 - 2.5F - 1, witch.method_6032(), "a broken item deals a flat 1, no ignis");
        host.run("useon 0 63 0");
        // The same use that opened the screen before now opens nothing.
        assertNull(host.client().field_1755, "a broken item refuses use");
    }
}

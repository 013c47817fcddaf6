/*
 * Checks the jade pedestal and the infusion altar. A pedestal holds one item, and the altar holds
 * the item to infuse. A sneaking use with an empty hand starts a 100-tick ritual that writes a
 * SpiritualBlueprintComponent onto the altar's item from the offerings on nearby pedestals and
 * empties those pedestals. Each helper places a block, uses the held item on it, and returns the
 * block entity.
 */
package immortality.block;

import static org.junit.jupiter.api.Assertions.*;

import host.ConsoleHost;
import immortality.Immortality;
import immortality.block.entity.JadeInfusionAltarBlockEntity;
import immortality.block.entity.JadePedestalBlockEntity;
import immortality.item.ModifierInstance;
import immortality.item.SpiritualBlueprintComponent;
import java.util.List;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import org.junit.jupiter.api.Test;

class PedestalAltarTest {
    private static JadePedestalBlockEntity pedestal(ConsoleHost host, int x, int z, String offering) {
        host.run("setblock " + x + " 64 " + z + " immortality:jade_pedestal");
        host.run("item replace entity @s weapon.mainhand with " + offering);
        host.run("useon " + x + " 64 " + z);
        return (JadePedestalBlockEntity) host.overworld().method_8321(new class_2338(x, 64, z));
    }

    private static JadeInfusionAltarBlockEntity altarWithBrush(ConsoleHost host) {
        host.run("setblock 0 64 3 immortality:jade_infusion_altar");
        host.run("item replace entity @s weapon.mainhand with immortality:calligraphy_brush");
        host.run("useon 0 64 3");
        return (JadeInfusionAltarBlockEntity) host.overworld().method_8321(new class_2338(0, 64, 3));
    }

    @Test
    void pedestalTakesOneItemGivesItBackAndDropsItWhenReplaced() {
        ConsoleHost host = ConsoleHost.start();
        // A stack of three leaves one item on the pedestal and two in hand.
        JadePedestalBlockEntity pedestal = pedestal(host, 2, 2, "immortality:heavenly_iron 3");
        assertTrue(pedestal.getItem().method_31574(Immortality.HEAVENLY_IRON));
        assertEquals(1, pedestal.getItem().method_7947());
        assertEquals(2, host.player().method_6047().method_7947());

        host.run("useon 2 64 2");
        assertTrue(pedestal.getItem().method_7960(), "a full hand takes the stored item back, not swaps it");
        assertTrue(host.player().method_31548().method_5438(1).method_31574(Immortality.HEAVENLY_IRON));

        // The second use puts one item back, so replacing the pedestal with stone drops exactly
        // that single item.
        host.run("useon 2 64 2");
        host.run("setblock 2 64 2 stone");
        class_1799 dropped = host.overworld().entities.stream().filter(e -> e instanceof class_1542)
                .map(e -> ((class_1542) e).method_6983()).findFirst().orElseThrow();
        assertTrue(dropped.method_31574(Immortality.HEAVENLY_IRON));
        assertEquals(1, dropped.method_7947());
    }

    @Test
    void sneakingEmptyHandedRitualWritesTheOfferingsOntoTheItem() {
        ConsoleHost host = ConsoleHost.start();
        // Two flame cores and one heavenly iron stand on pedestals around the altar at (0, 64, 3),
        // plus paper at (1, 64, 1).
        JadePedestalBlockEntity flame1 = pedestal(host, -2, 3, "immortality:flame_beast_core");
        pedestal(host, -1, 5, "immortality:flame_beast_core");
        JadePedestalBlockEntity iron = pedestal(host, 2, 3, "immortality:heavenly_iron");
        pedestal(host, 1, 1, "paper");
        JadeInfusionAltarBlockEntity altar = altarWithBrush(host);
        class_1799 brush = altar.getItem();
        assertTrue(brush.method_31574(Immortality.CALLIGRAPHY_BRUSH));
        assertTrue(host.player().method_6047().method_7960());

        // The sneaking use starts the ritual; the plain empty-handed use after it must not take
        // the brush out while the ritual runs.
        host.run("sneak on");
        assertEquals(List.of("[actionbar] The infusion ritual begins..."), host.run("useon 0 64 3"));
        host.run("sneak off");
        host.run("useon 0 64 3");
        assertSame(brush, altar.getItem(), "the item stays while the ritual runs");
        // After 99 ticks there is no component yet; the 100th tick writes it.
        host.tick(99);
        assertNull(brush.method_58694(Immortality.SPIRITUAL_BLUEPRINT));
        host.tick(1);
        // Expected: ignis at level 2, then sharp at level 1, maxQi 100, and flags 1, which the
        // component reads as tempered.
        assertEquals(new SpiritualBlueprintComponent(100, 1, List.of(new ModifierInstance("ignis", 2), new ModifierInstance("sharp", 1))),
                brush.method_58694(Immortality.SPIRITUAL_BLUEPRINT));
        // The pedestals whose offerings were used are now empty; the paper pedestal is not
        // checked.
        assertTrue(flame1.getItem().method_7960() && iron.getItem().method_7960());
        host.run("useon 0 64 3");
        // A use after the ritual hands the infused brush back.
        assertTrue(host.player().method_6047().method_57826(Immortality.SPIRITUAL_BLUEPRINT));
    }

    @Test
    void ritualNeedsOfferingsThatStayUntilItsEnd() {
        ConsoleHost host = ConsoleHost.start();
        pedestal(host, 1, 1, "paper");
        JadeInfusionAltarBlockEntity altar = altarWithBrush(host);
        host.run("sneak");
        // A pedestal holding only paper counts as no offering, so the ritual does not start.
        assertEquals(List.of("[actionbar] No offering stands on the jade pedestals around the altar."), host.run("useon 0 64 3"));
        assertFalse(altar.isCrafting());

        pedestal(host, 2, 2, "immortality:phoenix_feather");
        host.run("useon 0 64 3");
        assertTrue(altar.isCrafting());
        host.run("sneak off");
        // Taking the feather back mid-ritual lets the ritual end after 100 ticks without writing
        // any component.
        host.run("useon 2 64 2");
        host.tick(100);
        assertFalse(altar.isCrafting());
        assertNull(altar.getItem().method_58694(Immortality.SPIRITUAL_BLUEPRINT));
    }
}

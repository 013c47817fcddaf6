/*
 * Tests drawing a talisman. With the brush in the main hand and paper in the offhand, using it on
 * a block opens a canvas, clicks fill rune cells, and closing the screen either writes a talisman
 * or reports a blank. holding() starts a host with both hands set. written() gathers every
 * written-talisman stack in the inventory so its blueprint can be compared.
 */
package immortality.talisman;

import static org.junit.jupiter.api.Assertions.*;

import host.ConsoleHost;
import immortality.Immortality;
import immortality.item.ModifierInstance;
import immortality.item.SpiritualBlueprintComponent;
import java.util.List;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import org.junit.jupiter.api.Test;

class TalismanCraftingTest {
    private static ConsoleHost holding(String offhand) {
        ConsoleHost host = ConsoleHost.start();
        host.run("item replace entity @s weapon.mainhand with immortality:calligraphy_brush");
        host.run("item replace entity @s weapon.offhand with " + offhand);
        return host;
    }

    private static List<class_1799> written(ConsoleHost host) {
        class_1661 inv = host.player().method_31548();
        // Every inventory slot is scanned, so the written talisman is found wherever the inventory
        // placed it.
        return java.util.stream.IntStream.range(0, inv.method_5439()).mapToObj(inv::method_5438)
            .filter(s -> s.method_31574(Immortality.WRITTEN_TALISMAN)).toList();
    }

    @Test
    void brushOnBlockWithPaperOpensCanvasAndTheDrawnRuneWritesATalisman() {
        ConsoleHost host = holding("immortality:infused_talisman_paper 2");
        // For this brush the canvas shows a multiplier of x1.0.
        assertTrue(host.run("useon 0 63 0").contains("[screen] Brush multiplier: x1.0"));
        // The lightning rune less its lowest cell: 6 of 7 cells.
        for (String cell : List.of("237 69", "213 93", "189 117", "213 117", "237 117", "213 141")) host.run("click " + cell);
        // Six of seven cells is 85.7%, reported rounded to 86%.
        assertEquals(List.of("[chat] Talisman written: Lightning (accuracy 86%)."), host.run("close"));
        assertNull(host.client().field_1755);
        // Writing uses one of the two papers and one point of brush durability.
        assertEquals(1, host.player().method_6079().method_7947());
        assertEquals(1, host.player().method_6047().method_7919());
        List<class_1799> made = written(host);
        assertEquals(1, made.size());
        // The accuracy becomes the blueprint's first value, flags are 0, and the rune becomes a
        // level-1 lightning modifier.
        assertEquals(new SpiritualBlueprintComponent(86, 0, List.of(new ModifierInstance("lightning", 1))),
            made.get(0).method_58694(Immortality.SPIRITUAL_BLUEPRINT));
    }

    @Test
    void noCanvasWithoutPaperAndAnEmptyRuneWritesNothing() {
        ConsoleHost host = holding("minecraft:paper");
        // Plain paper gives no output and opens no screen.
        assertEquals(List.of(), host.run("useon 0 63 0"));
        assertNull(host.client().field_1755);
        host.run("item replace entity @s weapon.offhand with immortality:infused_talisman_paper");
        host.run("useon 0 63 0");
        // Closing with no cells clicked matches no rune.
        assertEquals(List.of("[chat] The drawn rune matches no talisman; the paper is left blank."), host.run("close"));
        // A blank result keeps the paper and leaves the brush undamaged.
        assertEquals(1, host.player().method_6079().method_7947());
        assertEquals(0, host.player().method_6047().method_7919());
        assertEquals(List.of(), written(host));
    }
}

/*
 * Opens the talisman drawing screen by using a calligraphy brush with talisman paper in the off
 * hand, then draws on its 5x5 grid through the screen's mouse methods and through console clicks.
 * The rune line, read from a fresh render each time, shows which rune the pattern matches and how
 * closely. Closing the screen sends the pattern, and the chat reports the written talisman with
 * the last accuracy shown.
 */
package immortality.client;

import static org.junit.jupiter.api.Assertions.*;

import host.ConsoleHost;
import immortality.client.screen.TalismanDrawingScreen;
import java.util.List;
import net.minecraft.class_11909;
import net.minecraft.class_332;
import org.junit.jupiter.api.Test;

class TalismanDrawingScreenTest {
    // The centre of cell (row, column) on the 427x240 screen.
    private static class_11909 cell(int r, int c) {
        // Cells are 24 pixels apart starting from (165, 69), so cell (2, 2) sits at (213, 117).
        return new class_11909(165 + 24 * c, 69 + 24 * r);
    }

    private static String rune(TalismanDrawingScreen screen) {
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0);
        // Renders into a fresh context and returns the first text starting with "Rune:", failing
        // if none is drawn.
        return context.texts.stream().filter(t -> t.startsWith("Rune:")).findFirst().orElseThrow();
    }

    // Presses on the first cell, drags over the others, releases.
    private static void drag(TalismanDrawingScreen screen, int[]... cells) {
        screen.method_25402(cell(cells[0][0], cells[0][1]), false);
        // The first cell is dragged over again after the press, yet the border still reads 100%,
        // so a drag changes each cell only once.
        for (int[] c : cells) screen.method_25403(cell(c[0], c[1]), 0, 0);
        // Releasing over cell (0, 0) does not toggle it, as the 100% after the border drag shows.
        screen.method_25406(cell(0, 0));
    }

    @Test
    void cellsToggleByClickAndDragAndThePatternIsSentOnClose() {
        ConsoleHost host = ConsoleHost.start();
        host.run("item replace entity @s weapon.mainhand with immortality:calligraphy_brush");
        host.run("item replace entity @s weapon.offhand with immortality:infused_talisman_paper");
        host.run("useon 0 63 0");
        TalismanDrawingScreen screen = (TalismanDrawingScreen) host.client().field_1755;
        assertEquals("Rune: None (0%)", rune(screen));
        // One drag inks the whole border: the shield rune.
        drag(screen, new int[][]{{0, 0}, {0, 1}, {0, 2}, {0, 3}, {0, 4}, {1, 4}, {2, 4}, {3, 4}, {4, 4},
            {4, 3}, {4, 2}, {4, 1}, {4, 0}, {3, 0}, {2, 0}, {1, 0}});
        assertEquals("Rune: Shield (100%)", rune(screen));
        // A console click on the centre cell inks a cell outside the border: one cell off drops
        // the match to 94%, and a second click restores it.
        assertTrue(host.run("click 213 117").contains("[screen] Rune: Shield (94%)"));
        assertTrue(host.run("click 213 117").contains("[screen] Rune: Shield (100%)"));
        // Dragging from an inked cell erases; after the release a drag changes nothing.
        drag(screen, new int[]{0, 0}, new int[]{0, 1});
        screen.method_25403(cell(0, 2), 0, 0);
        // Two erased border cells leave two cells off, giving 88%; the drag over (0, 2) after the
        // release left it inked.
        assertEquals("Rune: Shield (88%)", rune(screen));
        assertEquals(List.of("[chat] Talisman written: Shield (accuracy 88%)."), host.run("close"));
    }
}

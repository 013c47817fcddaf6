/*
 * Client screen where the player inks a 5x5 grid by clicking and dragging, then sends it to the
 * server as a talisman craft request when the screen closes. Each frame draws a parchment box, the
 * grid and the rune type and accuracy that TalismanRunePattern.match reports for the current grid.
 * The render, click and drag handlers each recompute the same box and cell geometry, so a layout
 * change must be made in all three or clicks will land on different cells than the ones drawn. A
 * click on a cell starts a drag that paints the clicked cell's new value, and a mouse release ends
 * it.
 */
package immortality.client.screen;

import immortality.network.TalismanCraftActionPayload;
import immortality.talisman.TalismanRunePattern;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_437;

/**
 * Interactive 5x5 Talisman Drawing Screen
 */
@Environment(EnvType.CLIENT)
public class TalismanDrawingScreen extends class_437 {
    /**
     * Used only for the subtitle, where it is formatted with one decimal place, so 2.0 shows as
     * "2.0".
     */
    private final float brushMultiplier;
    /**
     * Indexed as grid[row][column], with true meaning inked; every cell starts blank.
     */
    private final boolean[][] grid = new boolean[5][5];
    /**
     * Set by a click that lands on a cell and cleared on any mouse release, so a drag that starts
     * off the grid paints nothing.
     */
    private boolean isDragging = false;
    /**
     * Holds the value the clicked cell was toggled to, so a stroke that starts by inking keeps
     * inking and one that starts by erasing keeps erasing.
     */
    private boolean dragValue = true;

    public TalismanDrawingScreen(float brushMultiplier) {
        super(class_2561.method_43471("gui.immortality.talisman_canvas.title"));
        this.brushMultiplier = brushMultiplier;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);

        // Center UI
        int boxW = 190;
        int boxH = 195;
        // Centers the 190x195 box, for example a 400-wide screen gives left = (400 - 190) / 2 =
        // 105.
        int left = (this.field_22789 - boxW) / 2;
        int top = (this.field_22790 - boxH) / 2;

        // Render custom parchment background box
        context.method_25294(left, top, left + boxW, top + boxH, 0xFFE6C878); // Parchment light yellow
        context.method_73198(left, top, boxW, boxH, 0xFF8B5A2B); // Dark wood border
        context.method_73198(left + 2, top + 2, boxW - 4, boxH - 4, 0xFF5C3A1E); // Inner border

        // Header text (drawn without shadow)
        final int TITLE_COLOR = 0xFF3D2314;
        final int SUBTITLE_COLOR = 0xFF5C3A1E;
        
        drawCenteredNoShadow(context, class_2561.method_43471("gui.immortality.talisman_canvas.title"), this.field_22789 / 2, top + 10, TITLE_COLOR);
        drawCenteredNoShadow(context,
            class_2561.method_43469("gui.immortality.talisman_canvas.subtitle", String.format("%.1f", this.brushMultiplier)),
                this.field_22789 / 2, top + 22, SUBTITLE_COLOR);

        // Grid parameters
        int cellSize = 22;
        int padding = 2;
        // The grid is 5 * 22 + 4 * 2 = 118 pixels wide, so startX = left + (190 - 118) / 2 = left
        // + 36, and each cell sits 24 pixels after the previous one. At 118 pixels tall, the rows
        // end at top + 154, above the rune line at top + 162.
        int gridW = 5 * cellSize + 4 * padding;
        int startX = left + (boxW - gridW) / 2;
        int startY = top + 36;

        for (int r = 0; r < 5; r++) {
            for (int c = 0; c < 5; c++) {
                int cellX = startX + c * (cellSize + padding);
                int cellY = startY + r * (cellSize + padding);

                // Cell background
                if (this.grid[r][c]) {
                    context.method_25294(cellX, cellY, cellX + cellSize, cellY + cellSize, 0xFF1E1E1E); // Dark inked cell
                    context.method_73198(cellX, cellY, cellSize, cellSize, 0xFF4A3B2C); // Inked edge
                } else {
                    context.method_25294(cellX, cellY, cellX + cellSize, cellY + cellSize, 0xFFF5DC96); // Paper cell
                    context.method_73198(cellX, cellY, cellSize, cellSize, 0xFFC8A55A); // Paper edge
                }

                // Check hover highlight
                if (mouseX >= cellX && mouseX < cellX + cellSize && mouseY >= cellY && mouseY < cellY + cellSize) {
                    // Translucent white hover glow
                    context.method_25294(cellX, cellY, cellX + cellSize, cellY + cellSize, 0x40FFFFFF);
                }
            }
        }

        // Current rune match stats display
        TalismanRunePattern.MatchResult match = TalismanRunePattern.match(grid);
        // The rune name comes from a translation key built from the match's talisman type.
        class_2561 currentType = class_2561.method_43471("talisman.immortality.type." + match.talismanType());
        // Accuracy is a fraction turned into a whole percent, for example 0.876 becomes
        // Math.round(87.6) = 88.
        int accuracy = Math.round(match.accuracy() * 100f);

        drawCenteredNoShadow(context,
            class_2561.method_43469("gui.immortality.talisman_canvas.rune", currentType, accuracy),
            this.field_22789 / 2, top + 162, TITLE_COLOR);
        
        drawCenteredNoShadow(context, class_2561.method_43471("gui.immortality.talisman_canvas.close_note"), this.field_22789 / 2, top + 176, 0xFF7F5C1B);
    }

    /**
     * Shifts the text left by half its measured width using integer division, so a width of 51
     * moves it 25 pixels. The final false argument draws it without a shadow.
     */
    private void drawCenteredNoShadow(class_332 context, class_2561 text, int x, int y, int color) {
        int textW = this.field_22793.method_27525(text);
        context.method_51439(this.field_22793, text, x - textW / 2, y, color, false);
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        // The click position arrives as doubles and is compared directly against the integer cell
        // bounds.
        double mouseX = click.comp_4798();
        double mouseY = click.comp_4799();

        int boxW = 190;
        int boxH = 195;
        int left = (this.field_22789 - boxW) / 2;
        int top = (this.field_22790 - boxH) / 2;

        int cellSize = 22;
        int padding = 2;
        int gridW = 5 * cellSize + 4 * padding;
        int startX = left + (boxW - gridW) / 2;
        int startY = top + 36;

        // The half-open bounds never overlap and the 2-pixel gaps belong to no cell, so at most
        // one cell can match a click.
        for (int r = 0; r < 5; r++) {
            for (int c = 0; c < 5; c++) {
                int cellX = startX + c * (cellSize + padding);
                int cellY = startY + r * (cellSize + padding);

                if (mouseX >= cellX && mouseX < cellX + cellSize && mouseY >= cellY && mouseY < cellY + cellSize) {
                    // Toggle the cell
                    this.grid[r][c] = !this.grid[r][c];
                    // The drag takes the cell's new value, so the first cell decides whether the
                    // stroke inks or erases.
                    this.isDragging = true;
                    this.dragValue = this.grid[r][c];

                    // Play ink stroke sound
                    if (this.field_22787 != null && this.field_22787.field_1724 != null) {
                        // The sound only plays when the client and its player both exist.
                        this.field_22787.field_1724.method_5783(class_3417.field_17481, 0.5f, 1.2f);
                    }
                    // Returning true consumes the click, so the superclass never sees clicks that
                    // hit a cell.
                    return true;
                }
            }
        }

        // Clicks outside every cell, including clicks in the gaps, go to the default handling.
        return super.method_25402(click, doubled);
    }

    @Override
    public boolean method_25403(class_11909 click, double deltaX, double deltaY) {
        // Cells under the cursor are set to dragValue rather than toggled, so crossing the same
        // cell several times in one stroke leaves it unchanged.
        if (this.isDragging) {
            double mouseX = click.comp_4798();
            double mouseY = click.comp_4799();

            int boxW = 190;
            int boxH = 195;
            int left = (this.field_22789 - boxW) / 2;
            int top = (this.field_22790 - boxH) / 2;

            int cellSize = 22;
            int padding = 2;
            int gridW = 5 * cellSize + 4 * padding;
            int startX = left + (boxW - gridW) / 2;
            int startY = top + 36;

            for (int r = 0; r < 5; r++) {
                for (int c = 0; c < 5; c++) {
                    int cellX = startX + c * (cellSize + padding);
                    int cellY = startY + r * (cellSize + padding);

                    if (mouseX >= cellX && mouseX < cellX + cellSize && mouseY >= cellY && mouseY < cellY + cellSize) {
                        this.grid[r][c] = this.dragValue;
                    }
                }
            }
        }
        // The superclass is called whether or not a drag is painting cells.
        return super.method_25403(click, deltaX, deltaY);
    }

    @Override
    public boolean method_25406(class_11909 click) {
        // A release anywhere ends the stroke, so the next drag only paints after a new click on a
        // cell.
        this.isDragging = false;
        return super.method_25406(click);
    }

    @Override
    public void method_25419() {
        // Packs the grid row by row into a 25-character string of '0' and '1', so cell (r, c) is
        // at index r * 5 + c. The top-right cell is index 4 and the center is index 12.
        StringBuilder bits = new StringBuilder();
        for (int r = 0; r < 5; r++) {
            for (int c = 0; c < 5; c++) {
                bits.append(this.grid[r][c] ? "1" : "0");
            }
        }

        // Send the drawn 25-cell pattern to the server as a talisman craft request
        ClientPlayNetworking.send(new TalismanCraftActionPayload(bits.toString()));
        // The pattern is sent before the screen closes, and it is sent on every close, even when
        // no cell is inked.
        super.method_25419();
    }
}

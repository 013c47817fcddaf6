package immortality.network;

import immortality.Immortality;
import immortality.item.CalligraphyBrushItem;
import immortality.item.ModifierInstance;
import immortality.item.SpiritualBlueprintComponent;
import immortality.talisman.TalismanRunePattern;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Client to server: the 25 cells drawn on the talisman canvas, row by row, '1' for ink.
 */
public record TalismanCraftActionPayload(String bits) implements class_8710 {
    public static final class_8710.class_9154<TalismanCraftActionPayload> ID = new class_8710.class_9154<>(Immortality.id("talisman_craft_action"));
    public static final class_9139<class_9129, TalismanCraftActionPayload> CODEC = class_9139.method_56434(
            class_9135.field_48554, TalismanCraftActionPayload::bits,
            TalismanCraftActionPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    /**
     * Server receiver. Needs the infused paper and a calligraphy brush in the hands, as when the
     * screen was opened. A matched rune uses up one paper and one point of the brush and gives a
     * written talisman whose first modifier is the rune's type; its maxQi is 100 x accuracy x brush
     * multiplier. A drawing that matches nothing keeps the paper and says so.
     */
    public static void receive(TalismanCraftActionPayload payload, class_3222 player) {
        class_1799 offhand = player.method_6079();
        class_1799 mainhand = player.method_6047();
        class_1799 paper = offhand.method_31574(Immortality.INFUSED_TALISMAN_PAPER) ? offhand :
                (mainhand.method_31574(Immortality.INFUSED_TALISMAN_PAPER) ? mainhand : class_1799.field_8037);
        class_1799 brush = mainhand.method_7909() instanceof CalligraphyBrushItem ? mainhand :
                (offhand.method_7909() instanceof CalligraphyBrushItem ? offhand : class_1799.field_8037);
        String bits = payload.bits();
        if (paper.method_7960() || brush.method_7960() || bits.length() != 25) {
            return;
        }

        boolean[][] grid = new boolean[5][5];
        for (int i = 0; i < 25; i++) {
            grid[i / 5][i % 5] = bits.charAt(i) == '1';
        }
        TalismanRunePattern.MatchResult match = TalismanRunePattern.match(grid);
        if (TalismanRunePattern.NONE.equals(match.talismanType())) {
            player.method_64398(class_2561.method_43471("message.immortality.talisman.craft_failed"));
            return;
        }

        float multiplier = ((CalligraphyBrushItem) brush.method_7909()).getBrushMultiplier();
        int maxQi = Math.round(100.0F * match.accuracy() * multiplier);
        class_1799 talisman = new class_1799(Immortality.WRITTEN_TALISMAN);
        talisman.method_57379(Immortality.SPIRITUAL_BLUEPRINT,
                new SpiritualBlueprintComponent(maxQi, 0, List.of(new ModifierInstance(match.talismanType(), 1))));

        if (!player.method_68878()) {
            paper.method_7934(1);
        }
        brush.method_61653(1, player);
        player.method_31548().method_7398(talisman);
        player.method_64398(class_2561.method_43469("message.immortality.talisman.crafted",
                class_2561.method_43471("talisman.immortality.type." + match.talismanType()), Math.round(match.accuracy() * 100.0F)));
    }
}

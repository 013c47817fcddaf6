package immortality.talisman;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The rune drawn on a 5x5 talisman canvas, matched against one reference pattern per talisman
 * effect that WrittenTalismanItem knows.
 */
public final class TalismanRunePattern {
    public record MatchResult(String talismanType, float accuracy) { }

    /** Type of a drawing that matches no pattern at all, such as an empty canvas. */
    public static final String NONE = "none";

    private static final Map<String, String[]> PATTERNS = new LinkedHashMap<>();

    static {
        PATTERNS.put("lightning", new String[]{
                "...#.",
                "..#..",
                ".###.",
                "..#..",
                ".#..."});
        PATTERNS.put("shield", new String[]{
                "#####",
                "#...#",
                "#...#",
                "#...#",
                "#####"});
        PATTERNS.put("flame", new String[]{
                "..#..",
                ".##..",
                ".###.",
                "#####",
                ".###."});
        PATTERNS.put("invisibility", new String[]{
                ".....",
                ".#.#.",
                ".....",
                "#...#",
                ".###."});
        PATTERNS.put("sealing", new String[]{
                "#...#",
                ".#.#.",
                "..#..",
                ".#.#.",
                "#...#"});
    }

    private TalismanRunePattern() {
    }

    /**
     * Accuracy is the overlap of inked cells over their union (1.0 for an exact copy). The best
     * pattern wins, the first listed on a tie; a drawing sharing no cell with any pattern is NONE
     * at 0.
     */
    public static MatchResult match(boolean[][] grid) {
        String best = NONE;
        float bestAccuracy = 0.0F;
        for (Map.Entry<String, String[]> entry : PATTERNS.entrySet()) {
            int both = 0;
            int either = 0;
            for (int r = 0; r < 5; r++) {
                for (int c = 0; c < 5; c++) {
                    boolean inked = grid[r][c];
                    boolean wanted = entry.getValue()[r].charAt(c) == '#';
                    if (inked && wanted) both++;
                    if (inked || wanted) either++;
                }
            }
            float accuracy = (float) both / either;
            if (accuracy > bestAccuracy) {
                best = entry.getKey();
                bestAccuracy = accuracy;
            }
        }
        return new MatchResult(best, bestAccuracy);
    }
}

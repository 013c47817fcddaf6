/*
 * Tests the density debug command, which prints one chat line of name=value pairs for a position.
 * report() checks that there is a single line for position (10,64,-3) and splits it on spaces into
 * a map; num() reads one value as a double. The test compares the overworld's report with the
 * World of Immortals' report. It then checks the mod's router values against formulas rebuilt from
 * other reported values.
 */
package immortality.worldgen;

import static org.junit.jupiter.api.Assertions.*;

import host.ConsoleHost;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class DensityCommandTest {
    // The report's name=value pairs.
    private static Map<String, String> report(List<String> out) {
        assertEquals(1, out.size(), out.toString());
        assertTrue(out.get(0).startsWith("[chat] pos=(10,64,-3) island_field="), out.get(0));
        Map<String, String> values = new HashMap<>();
        for (String word : out.get(0).split(" ")) {
            // eq > 0 drops words with no '=' or a leading '=', such as "[chat]".
            int eq = word.indexOf('=');
            // Words are split at the first '=', so pos maps to "(10,64,-3)"; a value containing a
            // space would be cut short.
            if (eq > 0) values.put(word.substring(0, eq), word.substring(eq + 1));
        }
        return values;
    }

    private static double num(Map<String, String> values, String key) {
        // A decimal comma becomes a dot, so "0,25" parses as 0.25.
        return Double.parseDouble(values.get(key).replace(',', '.'));
    }

    @Test
    void reportsEveryValueInTheWorldOfImmortalsAndTheOverworld() {
        ConsoleHost host = ConsoleHost.start();
        Map<String, String> over = report(host.run("/immortalitydebug density 10 64 -3"));
        assertEquals("minecraft:overworld", over.get("settingsKey"));
        assertEquals(0, num(over, "final_density"), "the overworld's router is flat");

        host.run("tp immortality:world_of_immortals 0 80 0");
        Map<String, String> immortals = report(host.run("/immortalitydebug density 10 64 -3"));
        assertEquals("immortality:world_of_immortals", immortals.get("settingsKey"));
        // An exact count of 22 keys catches any value dropped or added.
        assertEquals(22, immortals.size(), immortals.toString());
        for (String value : immortals.values()) assertFalse(value.contains("missing") || value.contains("NaN"), immortals.toString());
        // The registry functions are the same in both worlds; the router reads the mod's data.
        for (String id : new String[]{"island_field", "continent_gate", "land_gate", "endNoise"}) assertEquals(over.get(id), immortals.get(id), id);
        assertEquals(immortals.get("continent_gate"), immortals.get("continentalness"));
        assertEquals(immortals.get("land_gate"), immortals.get("manualLandGate"));
        double landGate = num(immortals, "land_gate");
        // land_gate = min(island_field, 2 * continent_gate - 1); for example island_field 0.3 and
        // continent_gate 0.5 give min(0.3, 0) = 0.
        assertEquals(Math.min(num(immortals, "island_field"), 2 * num(immortals, "continent_gate") - 1), landGate, 1e-4);
        // y 64 is above the first gradient's end and 9 blocks into the second.
        assertEquals(0, num(immortals, "gradA"));
        // -3.5 * 9 / 73 ≈ -0.4315.
        assertEquals(-3.5 * 9 / 73, num(immortals, "gradB"), 1e-4);
        // With gradB -0.4315, land_gate 0 and endNoise 0.5, inner would be -0.4315 + 0 + 0.1 =
        // -0.3315.
        double inner = num(immortals, "gradB") + 1.5 * landGate + 0.2 * num(immortals, "endNoise");
        assertEquals(inner, num(immortals, "apiInner"), 1e-3);
        assertEquals(0.64 * inner, num(immortals, "manualPreSqueeze"), 1e-3);
        // Comparing strings requires the two paths to print identical values, not just close ones.
        assertEquals(immortals.get("apiMul"), immortals.get("manualPreSqueeze"));
        assertEquals(immortals.get("final_density"), immortals.get("manualFinal"));
        assertEquals(immortals.get("final_density"), immortals.get("apiSqueeze"));

        assertTrue(host.run("/immortalitydebug density 10 64").get(0).startsWith("[error]"), "all three coordinates are needed");
    }
}

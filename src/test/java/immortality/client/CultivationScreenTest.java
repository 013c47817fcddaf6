/*
 * Opens the technique, effects, research and manual screens through console commands and item use,
 * and checks that each shows the player's current cultivation data. The shows helper only asks
 * that the given lines appear, so other lines and their order are free. The test also checks that
 * an open screen is redrawn when the data behind it changes, whether by a click, a tick step or an
 * item's qi.
 */
package immortality.client;

import static org.junit.jupiter.api.Assertions.*;

import host.ConsoleHost;
import java.util.List;
import org.junit.jupiter.api.Test;

class CultivationScreenTest {
    private static void shows(List<String> out, String... lines) {
        // The failure message is built lazily, so the whole output is printed only when a line is
        // missing.
        for (String line : lines) assertTrue(out.contains("[screen] " + line), () -> line + " not in " + out);
    }

    @Test
    void eachCultivationScreenShowsThePlayersSyncedData() {
        ConsoleHost host = ConsoleHost.start();
        shows(host.run("cultivation techniques"), "Techniques", "No technique learnt yet.");
        host.run("cultivation debug technique all");
        host.run("cultivation technique next");
        shows(host.run("cultivation techniques"), "Spirit Night Vision (10 qi) - selected", "Swift Step (15 qi)");
        // Clicking the second line selects its technique, and the open screen is redrawn with it.
        List<String> out = host.run("click 25 55");
        // Lines start at y 40 and are 12 high, so y 55 falls on the second technique; the chat and
        // the redrawn screen come out of the same click.
        assertTrue(out.contains("[chat] Technique selected: Swift Step"), out::toString);
        shows(host.run("cultivation techniques"), "Spirit Night Vision (10 qi)", "Swift Step (15 qi) - selected");

        shows(host.run("cultivation effects"), "Cultivation Effects", "No cultivation effect at this stage.");
        host.run("cultivation debug stage ascendant");
        // At Ascendant the effects screen lists flight and the immunities, and setting the body
        // redraws it with the new constitution.
        shows(host.run("cultivation debug body iron"), "Flight (speed x1.5)", "Immune to poison and wither", "Immune to fall damage", "Body constitution: Iron Body");

        host.run("item replace entity @s weapon.mainhand with immortality:celestial_dao_codex");
        // Without insights the codex names the insight each research lacks; once every insight is
        // granted, Iron Body shows as ready.
        shows(host.run("use"), "Research", "Iron Body: needs an insight into Earth");
        host.run("cultivation debug insight all");
        shows(host.run("use"), "Iron Body: ready");

        host.run("item replace entity @s weapon.mainhand with immortality:stone_body_manual");
        shows(host.run("use"), "Cultivation Manual", "Manual: Stone Body Manual (leads up to Core Formation)", "Stage: Ascendant, qi 0 / 1500");
        // The open screen follows the qi gathered on the tick and the dew's qi.
        shows(host.run("tick step 100"), "Stage: Ascendant, qi 7 / 1500");
        host.run("item replace entity @s weapon.mainhand with immortality:celestial_dew");
        // The dew adds 100 qi, so 7 becomes 107 on the manual screen that is still open.
        shows(host.run("use"), "Stage: Ascendant, qi 107 / 1500");
    }
}

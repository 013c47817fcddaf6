/*
 * Checks the formation core and its flags. A rune is inserted, reported and removed, and while
 * inserted it powers its effect each second from flag qi. Flags are filled from the player's qi
 * and pay only when in range and holding enough qi. The helper places a flag at z 3 and sets its
 * qi directly.
 */
package immortality.block;

import static org.junit.jupiter.api.Assertions.*;

import host.ConsoleHost;
import immortality.Immortality;
import immortality.block.entity.FormationFlagBlockEntity;
import immortality.cultivation.CultivationManager;
import java.util.List;
import net.minecraft.class_1268;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import org.junit.jupiter.api.Test;

class FormationTest {
    private static FormationFlagBlockEntity flag(ConsoleHost host, String block, int x, int qi) {
        host.run("setblock " + x + " 64 3 immortality:" + block);
        FormationFlagBlockEntity flag = (FormationFlagBlockEntity) host.overworld().method_8321(new class_2338(x, 64, 3));
        flag.setCurrentQi(qi);
        return flag;
    }

    @Test
    void runeGoesInShowsStatusPowersItsEffectWithFlagQiAndComesOut() {
        ConsoleHost host = ConsoleHost.start();
        host.run("setblock 0 64 3 immortality:formation_core");
        host.run("item replace entity @s weapon.mainhand with immortality:taiji_shield_rune");
        assertEquals(List.of("[chat] Rune inserted: Taiji Shield Rune"), host.run("useon 0 64 3"));
        host.run("setblock 2 64 3 immortality:jade_flag");
        host.run("cultivation debug qi set 80");
        // Using the flag moves 50 qi from the player into it: the player's 80 becomes 30, and the
        // flag shows 50 of 500.
        assertEquals(List.of("[actionbar] Formation flag qi: 50 / 500"), host.run("useon 2 64 3"));
        assertEquals(30, CultivationManager.get(host.player()).currentQi());

        host.run("item replace entity @s weapon.mainhand with paper");
        // Paper in hand only prints the status; the count went from 0 to 1 with the flag placed at
        // x 2.
        assertEquals(List.of("[chat] Formation core - rune: Taiji Shield Rune, flags: 1, qi: 50"), host.run("useon 0 64 3"));
        host.tick(20);
        assertTrue(host.player().method_6059(class_1294.field_5907));
        // After 20 ticks the player has the effect, and the flag has paid 5 qi, going from 50 to
        // 45.
        assertEquals(45, ((FormationFlagBlockEntity) host.overworld().method_8321(new class_2338(2, 64, 3))).getCurrentQi());

        // Emptying the main hand makes the next use take the rune out and put it back in the hand.
        host.player().method_6122(class_1268.field_5808, class_1799.field_8037);
        assertEquals(List.of("[chat] Rune removed."), host.run("useon 0 64 3"));
        assertTrue(host.player().method_6047().method_31574(Immortality.TAIJI_SHIELD_RUNE));
    }

    @Test
    void onlyTheFourRunesGoInAndFlagsPayOnlyInRangeAndWithEnoughQi() {
        ConsoleHost host = ConsoleHost.start();
        host.run("setblock 0 64 3 immortality:formation_core");
        host.run("item replace entity @s weapon.mainhand with immortality:heavenly_lightning_rune");
        // The lightning rune is refused: the use only prints an empty status.
        assertEquals(List.of("[chat] Formation core - rune: none, flags: 0, qi: 0"), host.run("useon 0 64 3"));
        host.run("item replace entity @s weapon.mainhand with immortality:sword_forest_rune 2");
        host.run("useon 0 64 3");
        // With a stack of two, the first use inserts one rune and the second only reports, so one
        // rune stays in hand.
        assertEquals(List.of("[chat] Formation core - rune: Sword Forest Rune, flags: 0, qi: 0"), host.run("useon 0 64 3"));
        assertEquals(1, host.player().method_6047().method_7947());

        host.run("summon witch 1 64 3");
        class_1309 witch = (class_1309) host.overworld().entities.get(host.overworld().entities.size() - 1);
        float health = witch.method_6032();
        FormationFlagBlockEntity far = flag(host, "bamboo_flag", 13, 100);
        FormationFlagBlockEntity poor = flag(host, "bamboo_flag", 12, 4);
        host.tick(20);
        // The flag at x 13 is out of range and keeps its 100 qi; the one at x 12 holds only 4 qi,
        // cannot pay, and the witch is unharmed.
        assertEquals(health, witch.method_6032(), "4 qi in range cannot pay");
        assertEquals(100, far.getCurrentQi());
        poor.setCurrentQi(5);
        host.tick(20);
        // With 5 qi the x 12 flag pays once, spending all 5, and the witch loses 4 health.
        assertEquals(health - 4, witch.method_6032());
        assertEquals(0, poor.getCurrentQi());
    }
}

/*
 * Makes six variants of one consumable, chosen by the IntentType passed to the constructor. On
 * server-side use, the variant's switch branch adds qi and applies two effects. CultivationData is
 * then synced once and one item removed unless method_68878 is true. Only LIFE also changes
 * deviation.
 */
package immortality.item;

import immortality.cultivation.CultivationData;
import immortality.cultivation.CultivationManager;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class DaoIntentStoneItem extends class_1792 {

    /**
     * Each constant has exactly one branch in method_7836; a constant with no branch would still
     * be synced and consumed but would grant nothing.
     */
    public enum IntentType {
        SWORD, THUNDER, FIRE, FROST, LIFE, DEATH
    }

    /**
     * Fixed at construction, so each item instance always gives the same variant.
     */
    private final IntentType type;

    public DaoIntentStoneItem(IntentType type, class_1792.class_1793 properties) {
        super(properties);
        this.type = type;
    }

    @Override
    public class_1269 method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        if (!level.method_8608() && player instanceof class_3222 serverPlayer) {
            CultivationData data = CultivationManager.get(serverPlayer);

            // Qi per variant: SWORD 50, THUNDER, FIRE and FROST 60, DEATH 80, LIFE 100. Durations
            // are in ticks, so 3600 is three minutes at 20 per second.
            switch (type) {
                case SWORD -> {
                    data.addQi(50);
                    player.method_6092(new class_1293(class_1294.field_5910, 3600, 1));
                    player.method_6092(new class_1293(class_1294.field_5904, 3600, 0));
                    player.method_7353(class_2561.method_43470("§b✦ Вы постигли Замысел Меча! Атака и скорость выросли на 3 минуты."), true);
                }
                case THUNDER -> {
                    data.addQi(60);
                    player.method_6092(new class_1293(class_1294.field_5907, 6000, 0));
                    player.method_6092(new class_1293(class_1294.field_5917, 3600, 1));
                    player.method_7353(class_2561.method_43470("§e⚡ Вы впитали Замысел Грома! Молнии и урон скорости возросли."), true);
                }
                case FIRE -> {
                    data.addQi(60);
                    player.method_6092(new class_1293(class_1294.field_5918, 6000, 0));
                    // FIRE pairs a 6000-tick field_5918 (five minutes) with a shorter 2400-tick
                    // field_5910.
                    player.method_6092(new class_1293(class_1294.field_5910, 2400, 1));
                    player.method_7353(class_2561.method_43470("§c🔥 Вы впитали Замысел Пламени! Иммунитет к огню на 5 минут."), true);
                }
                case FROST -> {
                    data.addQi(60);
                    player.method_6092(new class_1293(class_1294.field_5907, 3600, 1));
                    player.method_6092(new class_1293(class_1294.field_5923, 6000, 0));
                    player.method_7353(class_2561.method_43470("§9❄ Вы постигли Замысел Ледяной Закалки! Стойкость укрепилась."), true);
                }
                case LIFE -> {
                    data.addQi(100);
                    // The negative amount lowers deviation by 0.25; this is the only branch that
                    // changes anything besides qi.
                    data.addDeviation(-0.25); // Очищение 25%
                    player.method_6092(new class_1293(class_1294.field_5924, 1200, 2));
                    // Lasts a single tick, far shorter than every other effect in this switch.
                    player.method_6092(new class_1293(class_1294.field_5915, 1, 1));
                    player.method_7353(class_2561.method_43470("§a🌱 Вы ощутили Замысел Жизни! Отклонение Ци очищено на 25%."), true);
                }
                case DEATH -> {
                    data.addQi(80);
                    player.method_6092(new class_1293(class_1294.field_5910, 3600, 2));
                    // field_5920 runs only 100 ticks, beside a 3600-tick field_5910 at amplifier
                    // 2, tied with LIFE's field_5924 for the highest amplifier here.
                    player.method_6092(new class_1293(class_1294.field_5920, 100, 0));
                    player.method_7353(class_2561.method_43470("§8☠ Вы прикоснулись к Замыслу Смерти! Атака колоссально возросла."), true);
                }
            }

            // One sync after the switch covers whatever qi and deviation change the branch made.
            CultivationManager.sync(serverPlayer);

            // No cooldown is set, unlike AncientJadeSlipItem.
            if (!player.method_68878()) {
                stack.method_7934(1);
            }
        }

        return class_1269.field_5812;
    }
}

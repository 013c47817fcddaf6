/*
 * Adds one extra item pool to each of eight loot tables when their builtin versions load, through
 * Fabric's table-modify event. The eight keys form three groups. Four share a pool of common
 * cultivation items rolled one to three times. Three share a pool of rarer pills, runes and
 * manuals rolled one or two times. One gets a small pool headed by the jade and spirit stone. Each
 * pool is appended with tableBuilder.pool, so the table's existing pools still roll as before.
 */
package immortality.loot;

import immortality.Immortality;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.class_39;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_77;

public class LootTableModifier {
    /**
     * Only registers the listener; each firing for a matching key builds a fresh pool, so init
     * must run once at startup, and a second call would register a second listener that adds every
     * pool twice.
     */
    public static void init() {
        LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
            // Tables whose source is not builtin, such as ones a data pack replaces, are passed
            // through untouched.
            if (source.isBuiltin()) {
                if (key.equals(class_39.field_356) ||
                    key.equals(class_39.field_472) ||
                    key.equals(class_39.field_885) ||
                    key.equals(class_39.field_803)) {

                    // Rolls a uniform count between 1 and 3 and picks one entry per roll by
                    // weight. The weights here sum to 100, so each reads as a percent:
                    // IMMORTALS_JADE at 15 comes up on about 15 of every 100 rolls,
                    // FOUNDATION_PILL on 4.
                    class_55.class_56 pool = class_55.method_347()
                        .method_352(class_5662.method_32462(1.0F, 3.0F))
                        .method_351(class_77.method_411(Immortality.SPIRIT_BEAST_CORE).method_437(10))
                        .method_351(class_77.method_411(Immortality.FLAME_BEAST_CORE).method_437(6))
                        .method_351(class_77.method_411(Immortality.EARTH_BEAST_CORE).method_437(6))
                        .method_351(class_77.method_411(Immortality.LIGHTNING_BEAST_CORE).method_437(5))
                        .method_351(class_77.method_411(Immortality.FROST_BEAST_CORE).method_437(5))
                        .method_351(class_77.method_411(Immortality.SPIRIT_GRASS).method_437(12))
                        .method_351(class_77.method_411(Immortality.FOUNDATION_PILL).method_437(4))
                        .method_351(class_77.method_411(Immortality.LIGHTNING_TALISMAN).method_437(8))
                        .method_351(class_77.method_411(Immortality.IMMORTALS_JADE).method_437(15))
                        .method_351(class_77.method_411(Immortality.STONE_BODY_MANUAL).method_437(8))
                        .method_351(class_77.method_411(Immortality.WANDERING_CLOUD_MANUAL).method_437(5))
                        .method_351(class_77.method_411(Immortality.CRIMSON_FLAME_MANUAL).method_437(4))
                        .method_351(class_77.method_411(Immortality.SPIRIT_STONE).method_437(12));

                    // The three key groups hold distinct keys, so no table receives more than one
                    // of these pools.
                    tableBuilder.pool(pool.method_355());
                }

                if (key.equals(class_39.field_683) ||
                    key.equals(class_39.field_842) ||
                    key.equals(class_39.field_274)) {

                    // Weights here sum to 58, so OMNISCIENCE_MANUAL at 2 wins about 2 rolls in 58,
                    // roughly 3.4%, with one or two rolls per table opened.
                    class_55.class_56 pool = class_55.method_347()
                        .method_352(class_5662.method_32462(1.0F, 2.0F))
                        .method_351(class_77.method_411(Immortality.GOLDEN_CORE_PILL).method_437(3))
                        .method_351(class_77.method_411(Immortality.DRAGON_VEIN_STONE).method_437(5))
                        .method_351(class_77.method_411(Immortality.HEAVENLY_IRON).method_437(6))
                        .method_351(class_77.method_411(Immortality.PHOENIX_FEATHER).method_437(4))
                        .method_351(class_77.method_411(Immortality.NINE_DRAGONS_MANUAL).method_437(3))
                        .method_351(class_77.method_411(Immortality.HEAVENLY_LIGHTNING_RUNE).method_437(5))
                        .method_351(class_77.method_411(Immortality.FROST_DOMAIN_RUNE).method_437(5))
                        .method_351(class_77.method_411(Immortality.LIFE_SPRING_RUNE).method_437(5))
                        .method_351(class_77.method_411(Immortality.GRAVITY_SUPPRESSION_RUNE).method_437(5))
                        .method_351(class_77.method_411(Immortality.FLAME_LOTUS_RUNE).method_437(5))
                        .method_351(class_77.method_411(Immortality.QI_SEALING_RUNE).method_437(5))
                        .method_351(class_77.method_411(Immortality.OMNISCIENCE_MANUAL).method_437(2))
                        .method_351(class_77.method_411(Immortality.FORMATION_COMPASS).method_437(5));

                    tableBuilder.pool(pool.method_355());
                }

                // The single-key group, rolled one or two times; its weights sum to 48, so
                // IMMORTALS_JADE at 15 takes about 31% of rolls.
                if (key.equals(class_39.field_24050)) {
                    class_55.class_56 pool = class_55.method_347()
                        .method_352(class_5662.method_32462(1.0F, 2.0F))
                        .method_351(class_77.method_411(Immortality.IMMORTALS_JADE).method_437(15))
                        .method_351(class_77.method_411(Immortality.SPIRIT_STONE).method_437(10))
                        .method_351(class_77.method_411(Immortality.SPIRIT_BEAST_CORE).method_437(8))
                        .method_351(class_77.method_411(Immortality.SPIRIT_GRASS).method_437(10))
                        .method_351(class_77.method_411(Immortality.MEDITATION_MAT).method_437(5));

                    tableBuilder.pool(pool.method_355());
                }
            }
        });
    }
}

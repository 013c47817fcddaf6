/*
 * Fills a newly placed chest with random loot for the worldgen features. populateChest picks 3 to
 * 6 distinct slots out of 27 and asks getRandomLoot for one stack per slot. getRandomLoot first
 * rolls a float that splits each tier between a mod-item pool and a vanilla pool, then rolls an
 * integer to pick the entry, and sometimes makes a third draw for the count. Tiers 1, 2 and 3 each
 * have their own pools and split chances, while every other tier value shares one pool. All
 * randomness comes from the caller's Random, so the same seed and call order give the same chest.
 */
package immortality.worldgen.feature;

import immortality.Immortality;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2595;

public class ChestLootPopulator {

    /**
     * A null chest returns at once and makes no draws from random, so the caller's later draws
     * differ from the case where a chest exists.
     */
    public static void populateChest(class_2595 chest, Random random, int tier) {
        if (chest == null) return;
        chest.method_5448();
        
        // Fill 3 to 6 slots
        int itemCount = 3 + random.nextInt(4);
        // Records the chosen slots so that no slot is written twice. With at most 6 items spread
        // over 27 slots, the reroll loop below always finds a free slot.
        Set<Integer> usedSlots = new HashSet<>();
        
        for (int i = 0; i < itemCount; i++) {
            int slot;
            do {
                slot = random.nextInt(27);
            } while (usedSlots.contains(slot));
            usedSlots.add(slot);
            
            // The slot stays in usedSlots even when method_7960 causes the stack to be skipped, so
            // a chest can end up with fewer filled slots than itemCount.
            class_1799 stack = getRandomLoot(random, tier);
            if (!stack.method_7960()) {
                chest.method_5447(slot, stack);
            }
        }
    }

    /**
     * Returns one stack for the given tier. Example for tier 1: a roll of 0.2 is under 0.35, so
     * the mod pool is used; a modRoll of 1 then gives SPIRIT_STONE with a count of 2 + nextInt(5),
     * which is 2 to 6.
     */
    private static class_1799 getRandomLoot(Random random, int tier) {
        float roll = random.nextFloat();
        
        // Each tier rolls between its mod loot pool and a vanilla junk pool
        
        if (tier == 1) {
            if (roll < 0.35f) {
                // Mod loot pool
                int modRoll = random.nextInt(4);
                return switch (modRoll) {
                    case 0 -> new class_1799(Immortality.SPIRIT_GRASS, 1 + random.nextInt(3));
                    case 1 -> new class_1799(Immortality.SPIRIT_STONE, 2 + random.nextInt(5));
                    case 2 -> new class_1799(Immortality.LIGHTNING_TALISMAN, 1 + random.nextInt(2));
                    case 3 -> new class_1799(Immortality.WANDERING_CLOUD_MANUAL, 1);
                    // In every switch the nextInt bound matches the number of cases, so the
                    // default branches are never reached.
                    default -> class_1799.field_8037;
                };
            } else {
                // Vanilla Junk Loot
                int junkRoll = random.nextInt(9);
                return switch (junkRoll) {
                    case 0 -> new class_1799(class_1802.field_8713, 2 + random.nextInt(5));
                    case 1 -> new class_1799(class_1802.field_8407, 1 + random.nextInt(4));
                    case 2 -> new class_1799(class_1802.field_8606, 1 + random.nextInt(3));
                    case 3 -> new class_1799(class_1802.field_8229, 1 + random.nextInt(3));
                    case 4 -> new class_1799(class_1802.field_8810, 3 + random.nextInt(6));
                    case 5 -> new class_1799(class_1802.field_8276, 1 + random.nextInt(4));
                    case 6 -> new class_1799(class_1802.field_8577, 1);
                    case 7 -> new class_1799(class_1802.field_8675, 2 + random.nextInt(6));
                    case 8 -> new class_1799(class_1802.field_8511, 2 + random.nextInt(4));
                    default -> class_1799.field_8037;
                };
            }
        } else if (tier == 2) {
            if (roll < 0.4f) {
                // Mod loot pool
                int modRoll = random.nextInt(6);
                return switch (modRoll) {
                    case 0 -> new class_1799(Immortality.IMMORTALS_JADE, 1 + random.nextInt(2));
                    case 1 -> new class_1799(Immortality.STONE_BODY_MANUAL, 1);
                    case 2 -> new class_1799(Immortality.CRIMSON_FLAME_MANUAL, 1);
                    case 3 -> new class_1799(Immortality.SPIRIT_CONVERGENCE_RUNE, 1);
                    case 4 -> new class_1799(Immortality.TAIJI_SHIELD_RUNE, 1);
                    case 5 -> new class_1799(Immortality.HEAVENLY_IRON, 1 + random.nextInt(2));
                    default -> class_1799.field_8037;
                };
            } else {
                // Vanilla Junk Loot
                int junkRoll = random.nextInt(8);
                return switch (junkRoll) {
                    case 0 -> new class_1799(class_1802.field_8620, 1 + random.nextInt(3));
                    case 1 -> new class_1799(class_1802.field_8695, 1 + random.nextInt(2));
                    case 2 -> new class_1799(class_1802.field_8529, 1 + random.nextInt(3));
                    case 3 -> new class_1799(class_1802.field_8371, 1);
                    case 4 -> new class_1799(class_1802.field_8743, 1);
                    case 5 -> new class_1799(class_1802.field_8107, 4 + random.nextInt(8));
                    case 6 -> new class_1799(class_1802.field_8759, 3 + random.nextInt(5));
                    case 7 -> new class_1799(class_1802.field_8287, 1 + random.nextInt(2));
                    default -> class_1799.field_8037;
                };
            }
        } else if (tier == 3) {
            if (roll < 0.45f) {
                // Mod loot pool
                int modRoll = random.nextInt(7);
                return switch (modRoll) {
                    case 0 -> new class_1799(Immortality.NINE_DRAGONS_MANUAL, 1);
                    case 1 -> new class_1799(Immortality.FOUNDATION_PILL, 1);
                    case 2 -> new class_1799(Immortality.GOLDEN_CORE_PILL, 1);
                    case 3 -> new class_1799(Immortality.HEAVENLY_LIGHTNING_RUNE, 1);
                    case 4 -> new class_1799(Immortality.DRAGON_VEIN_STONE, 1);
                    case 5 -> new class_1799(Immortality.PHOENIX_FEATHER, 1);
                    case 6 -> new class_1799(Immortality.SPIRIT_BEAST_CORE, 1 + random.nextInt(2));
                    default -> class_1799.field_8037;
                };
            } else {
                // Vanilla Junk Loot
                int junkRoll = random.nextInt(7);
                return switch (junkRoll) {
                    case 0 -> new class_1799(class_1802.field_8477, 1 + random.nextInt(2));
                    case 1 -> new class_1799(class_1802.field_8071, 2 + random.nextInt(4));
                    case 2 -> new class_1799(class_1802.field_8802, 1);
                    case 3 -> new class_1799(class_1802.field_8396, 1);
                    case 4 -> new class_1799(class_1802.field_8687, 2 + random.nextInt(4));
                    case 5 -> new class_1799(class_1802.field_27063, 2 + random.nextInt(5));
                    case 6 -> new class_1799(class_1802.field_8634, 1 + random.nextInt(2));
                    default -> class_1799.field_8037;
                };
            }
        }
        
        // Any other tier
        if (roll < 0.5f) {
            int modRoll = random.nextInt(4);
            return switch (modRoll) {
                case 0 -> new class_1799(Immortality.SHATTERED_CELESTIAL_MIRROR, 1);
                case 1 -> new class_1799(Immortality.SHATTERED_SOVEREIGN_SPEAR, 1);
                case 2 -> new class_1799(Immortality.SHATTERED_DAO_BELL, 1);
                case 3 -> new class_1799(Immortality.SCORCHED_DAO_WOOD, 1 + random.nextInt(3));
                default -> class_1799.field_8037;
            };
        } else {
            // Every entry in this pool is a single item, with no count draw.
            int junkRoll = random.nextInt(5);
            return switch (junkRoll) {
                case 0 -> new class_1799(class_1802.field_22021, 1);
                case 1 -> new class_1799(class_1802.field_8603, 1);
                case 2 -> new class_1799(class_1802.field_8288, 1);
                case 3 -> new class_1799(class_1802.field_8367, 1);
                case 4 -> new class_1799(class_1802.field_8137, 1);
                default -> class_1799.field_8037;
            };
        }
    }
}

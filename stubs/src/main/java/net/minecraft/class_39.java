// Stand-in for Minecraft's LootTables (intermediary class_39): keys of the vanilla chest tables the mod extends, and one it leaves alone.
package net.minecraft;

public final class class_39 {
    public static final class_5321<class_52> field_850 = chest("spawn_bonus_chest");
    // Read from the mod's loot groups (the 1.21.3 table lacks these fields).
    public static final class_5321<class_52> field_356 = chest("simple_dungeon");
    public static final class_5321<class_52> field_472 = chest("abandoned_mineshaft");
    public static final class_5321<class_52> field_885 = chest("desert_pyramid");
    public static final class_5321<class_52> field_803 = chest("jungle_temple");
    public static final class_5321<class_52> field_683 = chest("stronghold_library");
    public static final class_5321<class_52> field_842 = chest("stronghold_corridor");
    public static final class_5321<class_52> field_274 = chest("end_city_treasure");
    public static final class_5321<class_52> field_24050 = chest("ruined_portal");

    private static class_5321<class_52> chest(String name) {
        return class_5321.method_29179(class_7924.field_50079, class_2960.method_60656("chests/" + name));
    }
}

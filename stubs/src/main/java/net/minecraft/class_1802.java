// Stand-in for Minecraft's Items (intermediary class_1802): the vanilla items the mod names, registered under their ids.
package net.minecraft;

public final class class_1802 {
    // Ids other than DIAMOND_BLOCK and TORCH are read from the mod's loot tiers (the 1.21.3 table lacks these fields).
    public static final class_1792 field_8713 = register("coal");
    public static final class_1792 field_8407 = register("paper");
    public static final class_1792 field_8606 = register("bone");
    public static final class_1792 field_8229 = register("bread");
    public static final class_1792 field_8810 = register("torch");
    public static final class_1792 field_8276 = register("string");
    public static final class_1792 field_8577 = register("leather_chestplate");
    public static final class_1792 field_8675 = register("iron_nugget");
    public static final class_1792 field_8511 = register("rotten_flesh");
    public static final class_1792 field_8620 = register("iron_ingot");
    public static final class_1792 field_8695 = register("gold_ingot");
    public static final class_1792 field_8529 = register("book");
    public static final class_1792 field_8371 = register("iron_sword");
    public static final class_1792 field_8743 = register("iron_helmet");
    public static final class_1792 field_8107 = register("arrow");
    public static final class_1792 field_8759 = register("lapis_lazuli");
    public static final class_1792 field_8287 = register("experience_bottle");
    public static final class_1792 field_8477 = register("diamond");
    public static final class_1792 field_8071 = register("golden_carrot");
    public static final class_1792 field_8802 = register("diamond_sword");
    public static final class_1792 field_8396 = register("iron_leggings");
    public static final class_1792 field_8687 = register("emerald");
    public static final class_1792 field_27063 = register("amethyst_shard");
    public static final class_1792 field_8634 = register("ender_pearl");
    public static final class_1792 field_22021 = register("netherite_ingot");
    public static final class_1792 field_8603 = register("diamond_block");
    public static final class_1792 field_8288 = register("totem_of_undying");
    public static final class_1792 field_8367 = register("enchanted_golden_apple");
    public static final class_1792 field_8137 = register("nether_star");

    /**
     * Every item here gets the same bare settings with only its registry key, unlike Minecraft,
     * where swords and the totem, for example, carry a stack size of one.
     */
    private static class_1792 register(String id) {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60656(id));
        return class_2378.method_39197(class_7923.field_41178, key, new class_1792(new class_1792.class_1793().method_63686(key)));
    }
}

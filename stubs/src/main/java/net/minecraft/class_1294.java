// Stand-in for Minecraft's StatusEffects (intermediary class_1294): the effects the mod uses.
package net.minecraft;

public final class class_1294 {
    public static final class_6880<class_1291> field_5898 = of("absorption");
    public static final class_6880<class_1291> field_5899 = of("poison");
    public static final class_6880<class_1291> field_5904 = of("speed");
    public static final class_6880<class_1291> field_5905 = of("invisibility");
    public static final class_6880<class_1291> field_5907 = of("resistance");
    public static final class_6880<class_1291> field_5909 = of("slowness");
    public static final class_6880<class_1291> field_5910 = of("strength");
    public static final class_6880<class_1291> field_5911 = of("weakness");
    public static final class_6880<class_1291> field_5912 = of("glowing");
    public static final class_6880<class_1291> field_5913 = of("jump_boost");
    public static final class_6880<class_1291> field_5915 = of("instant_health");
    public static final class_6880<class_1291> field_5917 = of("haste");
    public static final class_6880<class_1291> field_5918 = of("fire_resistance");
    public static final class_6880<class_1291> field_5919 = of("blindness");
    public static final class_6880<class_1291> field_5920 = of("wither");
    public static final class_6880<class_1291> field_5923 = of("water_breathing");
    public static final class_6880<class_1291> field_5924 = of("regeneration");
    public static final class_6880<class_1291> field_5925 = of("night_vision");

    private static class_6880<class_1291> of(String id) {
        // Each effect is a new holder with no registry key and nothing registered, unlike
        // Minecraft, whose effects are registered reference entries.
        return new class_6880<>(new class_1291(id), null);
    }
}

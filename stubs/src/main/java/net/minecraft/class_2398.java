// Stand-in for Minecraft's ParticleTypes (intermediary class_2398): the particles the mod spawns.
package net.minecraft;

public final class class_2398 {
    // Ids are read from how the mod uses them (the 1.21.3 table lacks these fields).
    public static final class_2400 field_11207 = of("end_rod");
    public static final class_2400 field_11208 = of("enchanted_hit");
    public static final class_2400 field_11211 = of("happy_villager");
    public static final class_2400 field_11214 = of("portal");
    public static final class_2400 field_11220 = of("totem_of_undying");
    public static final class_2400 field_11231 = of("angry_villager");
    public static final class_2400 field_11240 = of("flame");
    public static final class_2400 field_11248 = of("firework");
    public static final class_2400 field_11249 = of("witch");
    public static final class_2400 field_11251 = of("smoke");
    public static final class_2400 field_22246 = of("soul_fire_flame");
    public static final class_2400 field_28013 = of("snowflake");
    public static final class_2400 field_29644 = of("electric_spark");

    private static class_2400 of(String id) {
        return new class_2400(class_2960.method_60656(id));
    }
}

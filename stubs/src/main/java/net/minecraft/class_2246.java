// Stand-in for Minecraft's Blocks (intermediary class_2246): the vanilla blocks the mod names, registered under their ids.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637().method_26250()));
    public static final class_2248 field_10340 = register("stone", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_10382 = register("water", new class_2248(class_4970.class_2251.method_9637().method_51177()));
    public static final class_2248 field_10034 = register("chest", new class_2237(class_4970.class_2251.method_9637()) {
        @Override
        public class_2586 method_10123(class_2338 pos, class_2680 state) {
            return new class_2595(pos, state);
        }

        // Opens the chest's screen on the one client (Minecraft sends it through its screen handler).
        @Override
        protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
            if (world.method_8321(pos) instanceof class_2595 chest) class_310.method_1551().method_1507(new class_476(chest));
            return class_1269.field_5812;
        }
    });
    // The names below are read from how the mod builds with them (the 1.21.3 table lacks these fields).
    public static final class_2248 field_10065 = register("mossy_stone_bricks", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_10479 = register("short_grass", new class_2248(class_4970.class_2251.method_9637().method_9634()));
    public static final class_2248 field_10504 = register("bookshelf", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_27171 = register("lightning_rod", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_28892 = register("polished_deepslate", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_28900 = register("deepslate_bricks", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_28904 = register("chiseled_deepslate", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_29032 = register("smooth_basalt", new class_2248(class_4970.class_2251.method_9637()));

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(id), block);
    }
}

// Stand-in for Minecraft's SoundEvents (intermediary class_3417): the sounds the mod plays.
package net.minecraft;

public final class class_3417 {
    // Ids are read from how the mod plays them (the 1.21.3 table lacks these fields); two are registry entries.
    public static final class_6880<class_3414> field_15075 = entry("block.note_block.bass");
    public static final class_6880<class_3414> field_15150 = entry("entity.generic.explode");
    public static final class_3414 field_14580 = of("entity.magma_cube.death");
    public static final class_3414 field_14608 = of("entity.enderman.death");
    public static final class_3414 field_14696 = of("entity.enderman.ambient");
    public static final class_3414 field_14773 = of("entity.evoker.death");
    public static final class_3414 field_14785 = of("entity.lightning_bolt.impact");
    public static final class_3414 field_14792 = of("entity.elder_guardian.curse");
    public static final class_3414 field_14797 = of("entity.enderman.hurt");
    public static final class_3414 field_14802 = of("block.portal.ambient");
    public static final class_3414 field_14812 = of("entity.vex.ambient");
    public static final class_3414 field_14813 = of("entity.blaze.ambient");
    public static final class_3414 field_14842 = of("entity.magma_cube.hurt");
    public static final class_3414 field_14865 = of("entity.lightning_bolt.thunder");
    public static final class_3414 field_14959 = of("entity.iron_golem.hurt");
    public static final class_3414 field_14964 = of("entity.vex.death");
    public static final class_3414 field_14974 = of("entity.blaze.death");
    public static final class_3414 field_14991 = of("entity.magma_cube.squish");
    public static final class_3414 field_15024 = of("entity.evoker.ambient");
    public static final class_3414 field_15055 = of("entity.iron_golem.death");
    public static final class_3414 field_15072 = of("entity.vex.hurt");
    public static final class_3414 field_15086 = of("entity.evoker.hurt");
    public static final class_3414 field_15149 = of("entity.blaze.hurt");
    public static final class_3414 field_15195 = of("entity.player.levelup");
    public static final class_3414 field_17481 = of("ui.cartography_table.take_result");
    public static final class_3414 field_18056 = of("entity.fox.ambient");
    public static final class_3414 field_18059 = of("entity.fox.death");
    public static final class_3414 field_18061 = of("entity.fox.hurt");
    public static final class_3414 field_21077 = of("entity.iron_golem.repair");
    public static final class_3414 field_26980 = of("block.amethyst_block.chime");

    /**
     * Builds the event without registering it, unlike Minecraft, whose sound events are entries of
     * the sound event registry.
     */
    private static class_3414 of(String id) {
        return new class_3414(class_2960.method_60656(id));
    }

    private static class_6880<class_3414> entry(String id) {
        return new class_6880<>(of(id), null);
    }
}

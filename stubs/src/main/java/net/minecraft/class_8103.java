// Stand-in for Minecraft's DamageTypeTags (intermediary class_8103): bypasses_armor, is_fire, is_explosion.
package net.minecraft;

/**
 * Only three of the game's damage type tags are defined here.
 */
public interface class_8103 {
    class_6862<class_8110> field_42241 = method_48762("bypasses_armor");
    class_6862<class_8110> field_42246 = method_48762("is_fire");
    class_6862<class_8110> field_42249 = method_48762("is_explosion");

    private static class_6862<class_8110> method_48762(String id) {
        return new class_6862<>(class_5321.method_29180(class_2960.method_60656("damage_type")), class_2960.method_60656(id));
    }
}

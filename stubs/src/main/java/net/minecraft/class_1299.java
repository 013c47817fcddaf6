// Stand-in for Minecraft's EntityType (intermediary class_1299): factory and size; the vanilla types the mod names.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1538> field_6112 = vanilla("lightning_bolt", class_1538::new);
    public static final class_1299<class_1542> field_6052 = vanilla("item", null);
    public static final class_1299<class_1657> field_6097 = vanilla("player", null);
    public static final class_1299<class_1588> field_6091 = vanilla("enderman", class_1588::new);
    public static final class_1299<class_1588> field_6078 = vanilla("phantom", class_1588::new);
    public static final class_1299<class_1588> field_6145 = vanilla("witch", class_1588::new);
    public static final class_1299<class_1588> field_6099 = vanilla("blaze", class_1588::new);
    public static final class_1299<class_1588> field_6102 = vanilla("magma_cube", class_1588::new);
    public static final class_1299<class_1588> field_6107 = vanilla("ghast", class_1588::new);
    public static final class_1299<class_1588> field_6134 = vanilla("ravager", class_1588::new);
    public static final class_1299<class_1588> field_6147 = vanilla("iron_golem", class_1588::new);
    public static final class_1299<class_1588> field_21973 = vanilla("hoglin", class_1588::new);

    private final class_4049<T> factory;
    final float width, height;

    private class_1299(class_4049<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static <T extends class_1297> class_1299<T> vanilla(String id, class_4049<T> factory) {
        // Every vanilla type here gets the same 0.6 by 1.8 size, unlike Minecraft, where sizes
        // differ by type (a ghast is 4 blocks wide and tall).
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60656(id), new class_1299<>(factory, 0.6F, 1.8F));
    }

    public T method_5883(class_1937 world, class_3730 reason) {
        // A type built with no factory, such as the item type, gives null in this stub;
        // Minecraft's item type creates an item entity.
        return factory == null ? null : factory.create(this, world);
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private float width = 0.6F, height = 1.8F;

        private class_1300(class_4049<T> factory) {
            this.factory = factory;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            // The spawn group is dropped in this stub, unlike Minecraft's builder, which keeps it
            // for the built type.
            return new class_1300<>(factory);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public class_1299<T> method_5905(class_5321<class_1299<?>> key) {
            return new class_1299<>(factory, width, height);
        }
    }
}

// Stand-in for Minecraft's Identifier (intermediary class_2960): namespace and path.
package net.minecraft;

import com.mojang.serialization.Codec;

public record class_2960(String field_13353, String field_13355) {
    public static final Codec<class_2960> field_25139 = Codec.STRING.xmap(class_2960::method_60654, class_2960::toString);

    public static class_2960 method_60654(String id) {
        int colon = id.indexOf(':');
        // No character check here, unlike Minecraft, which throws on an invalid namespace or path.
        return colon < 0 ? method_60656(id) : new class_2960(id.substring(0, colon), id.substring(colon + 1));
    }

    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    public static class_2960 method_60656(String path) {
        return new class_2960("minecraft", path);
    }

    public String method_12836() {
        return field_13353;
    }

    public String method_12832() {
        return field_13355;
    }

    @Override
    public String toString() {
        return field_13353 + ":" + field_13355;
    }
}

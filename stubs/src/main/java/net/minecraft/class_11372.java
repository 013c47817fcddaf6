// Stand-in for Minecraft's WriteView (intermediary class_11372): writes into a JSON object.
package net.minecraft;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

/**
 * Unlike Minecraft's WriteView interface over NBT, this class writes straight into a JSON object.
 */
public class class_11372 {
    private final JsonObject json;

    public class_11372(JsonObject json) {
        this.json = json;
    }

    public class_11372 method_71461(String key) {
        JsonObject child = new JsonObject();
        json.add(key, child);
        return new class_11372(child);
    }

    public void method_71465(String key, int value) {
        json.addProperty(key, value);
    }

    public <T> void method_71468(String key, Codec<T> codec, T value) {
        json.add(key, codec.encode(value));
    }
}

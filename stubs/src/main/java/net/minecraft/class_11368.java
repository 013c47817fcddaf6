// Stand-in for Minecraft's ReadView (intermediary class_11368): reads what a WriteView wrote to a JSON object.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import java.util.Optional;

/**
 * Unlike Minecraft's ReadView, which is an interface read from NBT, this is one concrete class
 * reading a JSON object.
 */
public class class_11368 {
    private final JsonObject json;

    public class_11368(JsonObject json) {
        this.json = json;
    }

    public int method_71424(String key, int fallback) {
        return method_71426(key, Codec.INT).orElse(fallback);
    }

    public <T> Optional<T> method_71426(String key, Codec<T> codec) {
        JsonElement value = json.get(key);
        try {
            return value == null ? Optional.empty() : Optional.of(codec.decode(value));
        } catch (RuntimeException e) {
            return Optional.empty();
        }
    }

    public class_11368 method_71434(String key) {
        JsonElement value = json.get(key);
        return new class_11368(value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject());
    }
}

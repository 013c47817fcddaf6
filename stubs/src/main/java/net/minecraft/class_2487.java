// Stand-in for Minecraft's NbtCompound (intermediary class_2487), backed by a JSON object.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class class_2487 {
    public final JsonObject json;

    public class_2487() {
        this(new JsonObject());
    }

    public class_2487(JsonObject json) {
        this.json = json;
    }

    public void method_10582(String key, String value) {
        json.addProperty(key, value);
    }

    /**
     * Numbers come back as text; Minecraft returns the fallback.
     */
    public String method_68564(String key, String fallback) {
        JsonElement value = json.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : fallback;
    }
}

// Stand-in for Minecraft's MutableText (intermediary class_5250): literal or translatable (through the
// mod's assets/immortality/lang/en_us.json; a missing key shows as itself).
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.IllegalFormatException;
import java.util.Locale;

public class class_5250 implements class_2561 {
    private static JsonObject lang;
    private final String literal, key;
    private final Object[] args;

    class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    @Override
    public String getString() {
        return key == null ? literal : translate();
    }

    private String translate() {
        JsonElement pattern = lang().get(key);
        if (pattern == null) return key;
        Object[] values = args.clone();
        for (int i = 0; i < values.length; i++) if (values[i] instanceof class_2561 text) values[i] = text.getString();
        try {
            // Vanilla parses only %s, %n$s and %% itself, while String.format here also accepts
            // other conversions such as %d.
            return String.format(Locale.ROOT, pattern.getAsString(), values);
        } catch (IllegalFormatException e) {
            return pattern.getAsString();
        }
    }

    private static synchronized JsonObject lang() {
        if (lang == null) {
            try (InputStream in = class_5250.class.getClassLoader().getResourceAsStream("assets/immortality/lang/en_us.json")) {
                lang = in == null ? new JsonObject() : new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return lang;
    }
}

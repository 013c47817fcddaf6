// The program's start: a server with the overworld, the mod's dimension and the End, one player with its integrated
// client, and a console that runs commands and client inputs read from standard input. Given a save file, the
// player is loaded from it at start and saved to it at the end of input.
package host;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_11909;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public final class ConsoleHost {
    public static final class_5321<class_1937> WORLD_OF_IMMORTALS = class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("immortality", "world_of_immortals"));
    private final MinecraftServer server;
    private final class_3222 player;
    private final class_310 client;
    private final Path save;
    private int chatShown, clientChatShown;
    private class_437 screenShown;
    // Per world: how many of its sounds and particles were already shown.
    private final Map<class_1937, int[]> effectsShown = new HashMap<>();

    private ConsoleHost(Path save) throws ReflectiveOperationException, IOException {
        this.save = save;
        server = new MinecraftServer(List.of(class_1937.field_25179, WORLD_OF_IMMORTALS, class_1937.field_25181));
        class_3218 overworld = server.method_30002();
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) overworld.method_8652(new class_2338(x, 63, z), class_2246.field_10340.method_9564(), 3);
        }
        player = new class_3222(overworld);
        player.method_5814(0, 64, 0);
        overworld.method_8649(player);
        client = new class_310(player);
        server.client = client;
        if (save != null && Files.exists(save)) player.method_5651(new class_11368(new Gson().fromJson(Files.readString(save), JsonObject.class)));
    }

    // Runs the loader's entrypoints (once per JVM), then makes a new server, player and client.
    public static ConsoleHost start() {
        return start(null);
    }

    // The same, with the player loaded from the save file when it exists (null: no save file).
    public static ConsoleHost start(Path save) {
        try {
            Loader.start();
            return new ConsoleHost(save);
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // Arguments: [save file].
    public static void main(String[] args) throws IOException {
        ConsoleHost host = start(args.length > 0 ? Path.of(args[0]) : null);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) host.run(line).forEach(System.out::println);
        host.end();
    }

    // The end of input: the player is saved to the save file, if there is one.
    public void end() throws IOException {
        if (save == null) return;
        JsonObject json = new JsonObject();
        player.method_5647(new class_11372(json));
        Files.writeString(save, json.toString());
    }

    // One console line: a client input (use, useon x y z, attack <entity>, click x y, close, look, sneak [on|off], hud)
    // or a command.
    public List<String> run(String line) {
        List<String> out = new ArrayList<>();
        String[] words = line.strip().split(" +");
        boolean clicked = false;
        try {
            switch (words[0]) {
                case "" -> { }
                case "use" -> {
                    if (!player.method_6047().method_7960() && !player.method_7357().method_7904(player.method_6047())) player.method_6047().method_7913(player.method_51469(), player, class_1268.field_5808);
                }
                case "useon" -> {
                    class_3965 hit = new class_3965(new class_2338(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])));
                    class_3218 world = player.method_51469();
                    if (world.method_8320(hit.method_17777()).method_55781(world, player, hit) == class_1269.field_5811 && !player.method_6047().method_7960()) {
                        player.method_6047().method_7981(new class_1838(player, class_1268.field_5808, hit));
                    }
                }
                case "attack" -> player.method_7324(VanillaCommands.target(player, words[1]));
                case "click" -> {
                    if (client.field_1755 == null) throw new CommandSyntaxException("No screen is open");
                    class_11909 click = new class_11909(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
                    client.field_1755.method_25402(click, false);
                    if (client.field_1755 != null) client.field_1755.method_25406(click);
                    clicked = true;
                }
                case "close" -> {
                    if (client.field_1755 != null) client.field_1755.method_25419();
                }
                case "look" -> Frame.look(player, out);
                case "sneak" -> player.method_5660(words.length == 1 || !words[1].equals("off"));
                case "hud" -> Hud.show(player, out);
                default -> server.dispatcher.execute(line.strip().replaceFirst("^/", ""), new class_2168(player));
            }
        } catch (CommandSyntaxException e) {
            out.add("[error] " + e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            out.add("[error] " + e);
        }
        chatShown = messages(player, chatShown, out);
        clientChatShown = messages(client.field_1724, clientChatShown, out);
        for (class_3218 world : server.method_3738()) {
            int[] shown = effectsShown.computeIfAbsent(world, w -> new int[2]);
            boolean here = world == player.method_73183();
            shown[0] = near(here, "[sound] ", world.sounds, world.soundsAt, shown[0], out);
            shown[1] = near(here, "[particle] ", world.particles, world.particlesAt, shown[1], out);
        }
        class_437 screen = client.field_1755;
        if (screen != null && (screen != screenShown || clicked)) {
            class_332 context = new class_332();
            screen.method_25394(context, 0, 0, 0);
            context.texts.forEach(text -> out.add("[screen] " + text));
        }
        screenShown = screen;
        return out;
    }

    // The sounds or particles of a world since the last line, when it is the player's, within 16 blocks of the
    // player: a line per id with its count.
    private int near(boolean here, String kind, List<Object> played, List<class_243> at, int from, List<String> out) {
        Map<Object, Integer> counts = new LinkedHashMap<>();
        for (int i = from; here && i < played.size(); i++) {
            if (at.get(i).method_1025(player.method_73189()) <= 16 * 16) counts.merge(played.get(i) instanceof class_3414 sound ? sound.id() : ((class_2400) played.get(i)).id(), 1, Integer::sum);
        }
        counts.forEach((id, n) -> out.add(kind + id + " x" + n));
        return played.size();
    }

    private static int messages(class_1657 player, int from, List<String> out) {
        for (int i = from; i < player.messages.size(); i++) {
            out.add((player.overlays.get(i) ? "[actionbar] " : "[chat] ") + player.messages.get(i).getString());
        }
        return player.messages.size();
    }

    public MinecraftServer server() {
        return server;
    }

    public class_3222 player() {
        return player;
    }

    public class_310 client() {
        return client;
    }

    public class_3218 overworld() {
        return server.method_30002();
    }

    public class_3218 world(class_5321<class_1937> key) {
        return server.method_3847(key);
    }

    public void tick(int n) {
        for (int i = 0; i < n; i++) server.method_3748(() -> true);
    }
}

// The stand-in's world generation: loads the mod's worldgen data and places features and structures on command.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.minecraft.*;

public final class WorldGen {
    private static final String END_BASE_3D_NOISE = "{\"type\":\"minecraft:old_blended_noise\",\"xz_scale\":0.25,\"y_scale\":0.25,\"xz_factor\":80,\"y_factor\":160}";

    // Fills a server's registries from data/<namespace>/...: density functions, noise settings and structures
    // (after the mod's entrypoint registered the structure types). Adds vanilla's minecraft:end/base_3d_noise
    // and minecraft:overworld settings (every router function 0).
    public static void load(class_5455 registries) {
        class_2378<class_6910> functions = registries.method_30530(class_7924.field_41240);
        Map<class_2960, JsonElement> sources = read("worldgen/density_function");
        sources.putIfAbsent(class_2960.method_60656("end/base_3d_noise"), new JsonParser().parse(END_BASE_3D_NOISE));
        for (class_2960 id : sources.keySet()) function(functions, sources, id);

        class_2378<class_5284> settings = registries.method_30530(class_7924.field_41243);
        class_6910 zero = class_6916.method_40480(0);
        class_2378.method_10230(settings, class_2960.method_60656("overworld"), new class_5284(new class_6953(zero, zero, zero, zero)));
        read("worldgen/noise_settings").forEach((id, json) -> {
            JsonObject router = json.getAsJsonObject().getAsJsonObject("noise_router");
            class_6910[] f = new class_6910[4];
            String[] names = {"continents", "erosion", "ridges", "final_density"};
            for (int i = 0; i < 4; i++) {
                JsonElement e = router == null ? null : router.get(names[i]);
                f[i] = e == null ? zero : class_6916.parse(e, ref -> function(functions, sources, ref));
            }
            class_2378.method_10230(settings, id, new class_5284(new class_6953(f[0], f[1], f[2], f[3])));
        });

        class_2378<class_3195> structures = registries.method_30530(class_7924.field_41246);
        read("worldgen/structure").forEach((id, json) -> {
            String type = json.getAsJsonObject().get("type").getAsString();
            class_7151<?> structureType = class_7923.field_41147.method_63535(class_2960.method_60654(type));
            if (structureType == null) throw new IllegalArgumentException("Unknown structure type " + type + " in " + id);
            class_2378.method_10230(structures, id, structureType.codec().decode(json.getAsJsonObject()));
        });
    }

    // A density function and those it references, registered on first use.
    private static class_6910 function(class_2378<class_6910> registry, Map<class_2960, JsonElement> sources, class_2960 id) {
        class_6910 function = registry.method_63535(id);
        if (function != null) return function;
        JsonElement json = sources.get(id);
        if (json == null) throw new IllegalArgumentException("Unknown density function " + id);
        return class_2378.method_10230(registry, id, class_6916.parse(json, ref -> function(registry, sources, ref)));
    }

    // The generator of a dimension: the noise settings named by data/<ns>/dimension/<path>.json's
    // generator.settings, or minecraft:overworld for a dimension without a file.
    public static class_3754 generator(class_5455 registries, class_2960 dimension) {
        String settingsId = "minecraft:overworld";
        InputStream in = WorldGen.class.getClassLoader().getResourceAsStream("data/" + dimension.method_12836() + "/dimension/" + dimension.method_12832() + ".json");
        if (in != null) {
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                settingsId = new JsonParser().parse(reader).getAsJsonObject().getAsJsonObject("generator").get("settings").getAsString();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        class_5321<class_5284> key = class_5321.method_29179(class_7924.field_41243, class_2960.method_60654(settingsId));
        class_5284 settings = registries.method_30530(class_7924.field_41243).method_29107(key);
        if (settings == null) throw new IllegalArgumentException("Unknown noise settings " + settingsId + " for " + dimension);
        return new class_3754(new class_6880<>(settings, key));
    }

    // `place feature <id> <x> <y> <z>`: runs a registered feature (DefaultFeatureConfig) at pos; its result.
    @SuppressWarnings("unchecked")
    public static boolean placeFeature(class_3218 world, class_2960 id, class_2338 pos) {
        class_3031<class_3111> feature = (class_3031<class_3111>) class_7923.field_41144.method_63535(id);
        if (feature == null) throw new IllegalArgumentException("Unknown feature " + id);
        return feature.method_13151(new class_5821<>(Optional.empty(), world, world.method_14178().method_12129(), world.method_8409(), pos, class_3111.field_24894));
    }

    // `place structure <id> <x> <y> <z>`: starts a structure of the world's registry in the chunk holding pos and
    // generates its pieces; then, as if that chunk were generated with it, records the start on the chunk and fires
    // Fabric's CHUNK_GENERATE. Null when the structure has no place there. A minecraft: id the
    // stand-in lacks (a vanilla structure, such as the linker's companions) becomes a marker structure of one empty
    // piece at the chunk's middle, on the ground.
    public static class_3449 placeStructure(class_3218 world, class_2960 id, class_2338 pos) {
        class_2378<class_3195> structures = world.method_30349().method_30530(class_7924.field_41246);
        class_3195 structure = structures.method_63535(id);
        if (structure == null && id.method_12836().equals("minecraft")) structure = class_2378.method_10230(structures, id, new Marker());
        if (structure == null) throw new IllegalArgumentException("Unknown structure " + id);
        class_3215 chunks = world.method_14178();
        class_1923 chunkPos = new class_1923(pos.method_10263() >> 4, pos.method_10260() >> 4);
        Optional<class_3195.class_7150> position = structure.method_38676(
                new class_3195.class_7149(chunks.method_12129(), chunks.method_41248(), world.method_8409(), chunkPos, world));
        if (position.isEmpty()) return null;
        class_3449 start = new class_3449(position.get().method_44019().field_34944);
        if (!start.method_16657()) return null;
        // Passes the start's own whole box as the area to fill, so every piece is placed in this
        // one call, even in other chunks, where Minecraft's generation places a start chunk by
        // chunk.
        start.method_14974(world, new class_5138(), chunks.method_12129(), world.method_8409(), start.method_14969(), chunkPos);
        class_2818 chunk = world.method_8500(pos);
        // Only the chunk holding pos records the start; Minecraft's generation also adds
        // references to it in the chunks around it.
        chunk.method_12016().put(structure, start);
        ServerChunkEvents.CHUNK_GENERATE.invoker().onChunkGenerate(world, chunk);
        return start;
    }

    private static final class Marker extends class_3195 {
        Marker() {
            super(new class_3195.class_7302());
        }

        public Optional<class_3195.class_7150> method_38676(class_3195.class_7149 context) {
            int x = context.comp_568().method_8326() + 8, z = context.comp_568().method_8328() + 8;
            int y = context.comp_562().method_18028(x, z, class_2902.class_2903.field_13194, context.comp_569(), context.comp_564());
            class_3443 piece = new class_3443(null, 0, new class_3341(x, y, z, x, y, z)) {
                protected void method_14943(class_6625 c, class_2487 nbt) {
                }

                public void method_14931(class_5281 w, class_5138 s, class_2794 g, class_5819 r, class_3341 b, class_1923 c, class_2338 p) {
                }
            };
            return Optional.of(new class_3195.class_7150(new class_2338(x, y, z), pieces -> pieces.method_35462(piece)));
        }

        public class_7151<?> method_41618() {
            return null;
        }
    }

    // Every data/<namespace>/<kind>/**.json on the classpath, by id.
    private static Map<class_2960, JsonElement> read(String kind) {
        Map<class_2960, JsonElement> out = new LinkedHashMap<>();
        try {
            for (URL url : Collections.list(WorldGen.class.getClassLoader().getResources("data"))) {
                URI uri = url.toURI();
                Path data = uri.getScheme().equals("jar") ? jar(uri).getPath("/data") : Paths.get(uri);
                try (Stream<Path> files = Files.walk(data)) {
                    for (Path file : (Iterable<Path>) files::iterator) {
                        String rel = data.relativize(file).toString().replace('\\', '/');
                        int slash = rel.indexOf('/');
                        if (slash < 0 || !rel.endsWith(".json") || !rel.startsWith(kind + "/", slash + 1)) continue;
                        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                            out.put(class_2960.method_60655(rel.substring(0, slash), rel.substring(slash + kind.length() + 2, rel.length() - 5)), new JsonParser().parse(reader));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    private static FileSystem jar(URI uri) throws IOException {
        try {
            return FileSystems.newFileSystem(uri, Map.of());
        } catch (FileSystemAlreadyExistsException e) {
            return FileSystems.getFileSystem(uri);
        }
    }
}

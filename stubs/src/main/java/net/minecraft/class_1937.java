// Stand-in for Minecraft's World (intermediary class_1937): stored block states, block entities, entities, time; sounds and particles recorded.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 implements class_1922 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("overworld"));
    public static final class_5321<class_1937> field_25181 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("the_end"));
    public final class_5819 field_9229 = class_5819.method_43047();
    final Map<class_2338, class_2680> blocks = new HashMap<>(); // absent = air
    public final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    final Map<class_1923, class_2818> chunks = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    public final List<Object> sounds = new ArrayList<>(), particles = new ArrayList<>();
    // Stand-in: where each of those was played or added, at the same index, for the console host.
    public final List<class_243> soundsAt = new ArrayList<>(), particlesAt = new ArrayList<>();
    public int bottomY = -64;
    protected long time;
    private final class_5321<class_1937> key;
    private final class_5455 registryManager;
    private final boolean client;
    private class_8109 damageSources;

    protected class_1937(class_5321<class_1937> key, class_5455 registryManager, boolean client) {
        this.key = key;
        this.registryManager = registryManager;
        this.client = client;
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public class_5455 method_30349() {
        return registryManager;
    }

    public boolean method_8608() {
        return client;
    }

    public long method_75260() {
        return time;
    }

    public class_5819 method_8409() {
        return field_9229;
    }

    public class_8109 method_48963() {
        if (damageSources == null) damageSources = new class_8109(registryManager);
        return damageSources;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public class_2818 method_8500(class_2338 pos) {
        return chunks.computeIfAbsent(new class_1923(pos.method_10263() >> 4, pos.method_10260() >> 4), class_2818::new);
    }

    // Stores the state; the old block entity hears method_66473 and goes, a BlockWithEntity gets a new one.
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        // Flags are ignored and height is not checked, whereas Minecraft's World refuses positions
        // outside the height limit and uses the flags for neighbour updates and syncing.
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        class_2586 oldBlockEntity = blockEntities.remove(pos);
        if (oldBlockEntity != null) oldBlockEntity.method_66473(pos, old);
        if (state.method_26215()) blocks.remove(pos);
        else blocks.put(pos, state);
        if (state.method_26204() instanceof class_2237 provider) {
            class_2586 blockEntity = provider.method_10123(pos, state);
            if (blockEntity != null) {
                blockEntity.field_11863 = this;
                blockEntities.put(pos, blockEntity);
            }
        }
        return true;
    }

    /**
     * Empty here, while Minecraft tells its listeners about the change.
     */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }

    /**
     * Always succeeds here, while Minecraft can refuse an entity, for example a duplicate.
     */
    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return true;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            // Tests only the entity's position, where Minecraft checks whether its bounding box
            // intersects the box.
            if (type.isInstance(entity) && box.method_1006(entity.method_73189()) && predicate.test(type.cast(entity))) found.add(type.cast(entity));
        }
        return found;
    }

    // Heightmap: one above the highest stored block of the column, or the bottom when it is empty.
    public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        int top = bottomY;
        for (class_2338 pos : blocks.keySet()) {
            if (pos.method_10263() == x && pos.method_10260() == z) top = Math.max(top, pos.method_10264() + 1);
        }
        return top;
    }

    public class_2338 method_8598(class_2902.class_2903 heightmap, class_2338 pos) {
        return new class_2338(pos.method_10263(), method_8624(heightmap, pos.method_10263(), pos.method_10260()), pos.method_10260());
    }

    @Override
    public int method_31607() {
        return bottomY;
    }

    /**
     * The player is ignored, while a Minecraft server world leaves that player out of those who
     * hear the sound.
     */
    public void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_8486(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch, true);
    }

    public void method_43128(class_1657 player, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_8486(x, y, z, sound, category, volume, pitch, true);
    }

    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
        sounds.add(sound);
        soundsAt.add(new class_243(x, y, z));
    }

    /**
     * Recorded on any world, while Minecraft's base World adds no particle and only the client
     * world draws one.
     */
    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(particle);
        particlesAt.add(new class_243(x, y, z));
    }
}

// Stand-in for Minecraft's ServerWorld (intermediary class_3218): a world of a server, ticked by it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5281 {
    private final MinecraftServer server;
    private final class_3215 chunkManager;

    public class_3218(MinecraftServer server, class_5321<class_1937> key, class_5455 registryManager, class_2794 generator, class_7138 noiseConfig) {
        super(key, registryManager, false);
        this.server = server;
        this.chunkManager = new class_3215(generator, noiseConfig);
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public class_3215 method_14178() {
        return chunkManager;
    }

    @Override
    public class_3218 method_8410() {
        return this;
    }

    public List<class_3222> method_18456() {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 entity : entities) if (entity instanceof class_3222 player) players.add(player);
        return players;
    }

    public <T extends class_2394> int method_65096(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Adds each particle at the one point with no velocity, ignoring the spread and speed, and
        // returns count; Minecraft instead sends the particles to nearby players and returns how
        // many were reached.
        for (int i = 0; i < count; i++) method_8406(particle, x, y, z, 0, 0, 0);
        return count;
    }

    // One tick: time, every entity, the ticker of every block entity, then Fabric's END_WORLD_TICK.
    @SuppressWarnings("unchecked")
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        time++;
        for (class_1297 entity : List.copyOf(entities)) if (entity.method_5805()) entity.method_5773();
        for (class_2586 blockEntity : List.copyOf(blockEntities.values())) {
            class_2680 state = blockEntity.method_11010();
            if (blockEntities.get(blockEntity.field_11867) == blockEntity && state.method_26204() instanceof class_2237 provider) {
                class_5558<class_2586> ticker = provider.method_31645(this, state, (class_2591<class_2586>) blockEntity.method_11017());
                if (ticker != null) ticker.tick(this, blockEntity.field_11867, state, blockEntity);
            }
        }
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
    }
}

// Stand-in for Minecraft's MinecraftServer: its worlds, command dispatcher, loot table pools and tick.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import host.VanillaCommands;
import host.WorldGen;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3754;
import net.minecraft.class_39;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_55;
import net.minecraft.class_7138;
import net.minecraft.class_7157;

public class MinecraftServer {
    private final class_5455 registryManager = new class_5455();
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    // Stand-in: the dispatcher of the server's CommandManager, and the pools of each vanilla chest
    // loot table once LootTableEvents.MODIFY has run on it.
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    public final Map<class_5321<class_52>, List<class_55>> lootPools = new HashMap<>();
    // Stand-in: the integrated client, ticked after the server.
    public class_310 client;

    @SuppressWarnings("unchecked")
    public MinecraftServer(List<class_5321<class_1937>> worldKeys) throws IllegalAccessException {
        WorldGen.load(registryManager);
        for (class_5321<class_1937> key : worldKeys) worlds.put(key, createWorld(key));
        VanillaCommands.register(dispatcher);
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157() { }, class_2170.class_5364.field_25421);
        for (Field field : class_39.class.getFields()) {
            class_5321<class_52> key = (class_5321<class_52>) field.get(null);
            class_52.class_53 builder = new class_52.class_53();
            LootTableEvents.MODIFY.invoker().modifyLootTable(key, builder, LootTableSource.VANILLA, registryManager);
            lootPools.put(key, builder.pools);
        }
    }

    // A world with the generator of its dimension data (WorldGen), seed 0.
    private class_3218 createWorld(class_5321<class_1937> key) {
        class_3754 generator = WorldGen.generator(registryManager, key.method_29177());
        return new class_3218(this, key, registryManager, generator, new class_7138(generator.method_41541().comp_349(), 0L));
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    public Iterable<class_3218> method_3738() {
        return worlds.values();
    }

    public class_3218 method_30002() {
        return worlds.get(class_1937.field_25179);
    }

    // One tick: every world (each ends with END_WORLD_TICK), then END_SERVER_TICK, then the client's tick.
    public void method_3748(BooleanSupplier shouldKeepTicking) {
        for (class_3218 world : worlds.values()) world.method_18765(shouldKeepTicking);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
        if (client != null) client.method_1574();
    }
}

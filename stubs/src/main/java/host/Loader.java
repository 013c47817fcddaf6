// The stand-in for Fabric Loader: a java agent that applies the mod's mixins, then runs its entrypoints.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Unlike Fabric Loader, which hands every class it loads to Mixin and reads each mixin config's
 * environment, this agent always sets the client side and transforms only classes under
 * net/minecraft/. start() reads entrypoints only as plain class names, so the object form with a
 * value or adapter is not supported.
 */
public final class Loader {
    private static boolean started;

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (JsonElement mixin : modJson().getAsJsonArray("mixins")) {
            Mixins.addConfiguration(mixin.isJsonObject() ? mixin.getAsJsonObject().get("config").getAsString() : mixin.getAsString());
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = MixinHostService.transformerFactory.createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (redefined != null || name == null || !name.startsWith("net/minecraft/")) return null;
                try {
                    String className = name.replace('/', '.');
                    byte[] out = transformer.transformClassBytes(className, className, bytes);
                    return out == bytes ? null : out;
                } catch (Throwable t) {
                    // The JVM drops a transformer's exception silently: report it, as Fabric would crash.
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }

    // Runs the mod's "main" entrypoints, then its "client" ones, once per JVM.
    public static synchronized void start() throws ReflectiveOperationException {
        if (started) return;
        started = true;
        // Minecraft's Bootstrap: the vanilla blocks and items are registered before any mod starts.
        Class.forName("net.minecraft.class_2246");
        Class.forName("net.minecraft.class_1802");
        JsonObject entrypoints = modJson().getAsJsonObject("entrypoints");
        for (JsonElement e : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) instantiate(e)).onInitialize();
        }
        for (JsonElement e : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) instantiate(e)).onInitializeClient();
        }
    }

    private static Object instantiate(JsonElement entrypoint) throws ReflectiveOperationException {
        return Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance();
    }

    private static JsonObject modJson() {
        var in = Thread.currentThread().getContextClassLoader().getResourceAsStream("fabric.mod.json");
        if (in == null) throw new IllegalStateException("fabric.mod.json is not on the classpath");
        return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }
}

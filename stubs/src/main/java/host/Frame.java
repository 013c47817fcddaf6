// The client's frame (the console's look): renders the entities and block entities within 32 blocks of the player and
// prints what each drew.
package host;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_10017;
import net.minecraft.class_10042;
import net.minecraft.class_10442;
import net.minecraft.class_11954;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_3222;
import net.minecraft.class_4587;
import net.minecraft.class_5614;
import net.minecraft.class_5616;
import net.minecraft.class_5617;
import net.minecraft.class_630;
import net.minecraft.class_7923;
import net.minecraft.class_827;
import net.minecraft.class_897;
import net.minecraft.class_918;
import net.minecraft.class_922;

@SuppressWarnings({"unchecked", "rawtypes"})
final class Frame {
    // The renderers, made once per type and kept.
    private static final Map<class_1299<?>, class_897> ENTITY_RENDERERS = new HashMap<>();
    private static final Map<class_2591<?>, class_827> BLOCK_ENTITY_RENDERERS = new HashMap<>();

    // Drawn as of the end of the last tick (tick delta 1). A line per entity: its id, texture and model parts' angles
    // (pitch, roll); a line per item a block entity draws.
    static void look(class_3222 player, List<String> out) {
        class_238 near = new class_238(player.method_24515()).method_1014(32);
        for (class_1297 entity : player.method_73183().method_8390(class_1297.class, near, e -> e != player)) {
            class_5617<?> factory = EntityRendererRegistry.FACTORIES.get(entity.method_5864());
            if (factory == null) continue;
            class_897 renderer = ENTITY_RENDERERS.computeIfAbsent(entity.method_5864(), t -> factory.create(new class_5617.class_5618()));
            class_10017 state = renderer.method_55269();
            renderer.method_62354(entity, state, 1);
            renderer.method_3936(state, new class_4587(), null, null);
            StringBuilder line = new StringBuilder("[render] " + VanillaCommands.name(entity));
            if (renderer instanceof class_922 living) parts(living.method_4038().method_63512(), line.append(' ').append(living.method_3885((class_10042) state)));
            out.add(line.toString());
        }
        for (Map.Entry<class_2338, class_2586> e : player.method_73183().blockEntities.entrySet()) {
            class_2338 pos = e.getKey();
            class_2591<?> type = e.getValue().method_11017();
            class_5614 factory = class_5616.field_27752.get(type);
            if (factory == null || !near.method_1006(new class_243(pos.method_10263(), pos.method_10264(), pos.method_10260()))) continue;
            class_827 renderer = BLOCK_ENTITY_RENDERERS.computeIfAbsent(type, t -> factory.create(new class_5614.class_5615(new class_10442())));
            class_11954 state = renderer.method_74335();
            renderer.method_74331(e.getValue(), state, 1, null, null);
            class_918.drawn.clear();
            renderer.method_3569(state, new class_4587(), null, null);
            String at = "[render] " + class_7923.field_41181.method_10221(type) + " " + pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260() + " ";
            class_918.drawn.forEach(drawn -> out.add(at + drawn));
        }
    }

    // Every part below this one, by name; + 0F prints -0 as 0.
    private static void parts(class_630 part, StringBuilder line) {
        part.field_3661.forEach((name, child) -> {
            line.append(String.format(Locale.ROOT, " %s=(%.2f,%.2f)", name, child.field_3654 + 0F, child.field_3674 + 0F));
            parts(child, line);
        });
    }
}

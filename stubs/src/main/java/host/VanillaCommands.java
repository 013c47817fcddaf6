// The vanilla commands a player needs to reach the mod's content, on the stand-in dispatcher.
package host;

import static com.mojang.brigadier.arguments.IntegerArgumentType.getInteger;
import static com.mojang.brigadier.arguments.IntegerArgumentType.integer;
import static com.mojang.brigadier.arguments.StringArgumentType.getString;
import static com.mojang.brigadier.arguments.StringArgumentType.word;
import static net.minecraft.class_2170.method_9244;
import static net.minecraft.class_2170.method_9247;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_77;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Unlike vanilla, every argument here is a single word or a whole number: targets are not entity
 * selectors, coordinates take no ~ or ^, and only some forms of each command are registered.
 */
public final class VanillaCommands {
    // Equipment slots as vanilla names them, in class_1304's order.
    static final List<String> SLOTS = List.of("weapon.mainhand", "weapon.offhand", "armor.feet", "armor.legs", "armor.chest", "armor.head");

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(method_9247("give").then(method_9244("item", word()).executes(c -> give(c, 1))
                .then(method_9244("count", integer(1)).executes(c -> give(c, getInteger(c, "count"))))));
        dispatcher.register(method_9247("item").then(method_9247("replace").then(method_9247("entity").then(method_9244("target", word())
                .then(method_9244("slot", word()).then(method_9247("with").then(method_9244("item", word()).executes(c -> replaceItem(c, 1))
                        .then(method_9244("count", integer(1)).executes(c -> replaceItem(c, getInteger(c, "count")))))))))));
        dispatcher.register(method_9247("setblock").then(xyz(z -> z.then(method_9244("block", word()).executes(VanillaCommands::setBlock)))));
        dispatcher.register(method_9247("summon").then(method_9244("entity", word()).executes(c -> summon(c, false))
                .then(xyz(z -> z.executes(c -> summon(c, true))))));
        // Vanilla takes a float amount and an optional damage type. Here the amount is a whole
        // number, and the damage source is always the same one, taken from the world's damage
        // sources.
        dispatcher.register(method_9247("damage").then(method_9244("target", word()).then(method_9244("amount", integer(0)).executes(c -> {
            class_1297 target = target(c);
            class_3218 world = c.getSource().method_9225();
            target.method_64397(world, world.method_48963().method_48830(), getInteger(c, "amount"));
            return feedback(c, "Applied " + getInteger(c, "amount") + " damage to " + name(target));
        }))));
        // Vanilla removes the given game profiles from the operator list. Here this only sets the
        // target player's permissionLevel field to 0.
        dispatcher.register(method_9247("deop").requires(s -> s.method_9259(3)).then(method_9244("target", word()).executes(VanillaCommands::deop)));
        dispatcher.register(method_9247("kill").executes(c -> kill(c, c.getSource().method_9207()))
                .then(method_9244("target", word()).executes(c -> kill(c, target(c)))));
        dispatcher.register(method_9247("tp").then(xyz(z -> z.executes(c -> tp(c, c.getSource().method_9225()))))
                .then(method_9244("dimension", word()).then(xyz(z -> z.executes(c -> tp(c, world(c, getString(c, "dimension"))))))));
        dispatcher.register(method_9247("tick").then(method_9247("step").executes(c -> step(c, 1))
                .then(method_9244("time", integer(1)).executes(c -> step(c, getInteger(c, "time"))))));
        dispatcher.register(method_9247("place")
                .then(method_9247("feature").then(method_9244("id", word()).then(xyz(z -> z.executes(c -> place(c, "feature"))))))
                .then(method_9247("structure").then(method_9244("id", word()).then(xyz(z -> z.executes(c -> place(c, "structure")))))));
        dispatcher.register(method_9247("loot").then(method_9247("give").then(method_9244("target", word())
                .then(method_9247("loot").then(method_9244("table", word()).executes(VanillaCommands::loot))))));
    }

    private static ArgumentBuilder<class_2168, ?> xyz(Function<RequiredArgumentBuilder<class_2168, Integer>, ArgumentBuilder<class_2168, ?>> last) {
        return method_9244("x", integer()).then(method_9244("y", integer()).then(last.apply(method_9244("z", integer()))));
    }

    private static class_2338 pos(CommandContext<class_2168> c) {
        return new class_2338(getInteger(c, "x"), getInteger(c, "y"), getInteger(c, "z"));
    }

    private static String at(CommandContext<class_2168> c) {
        return getInteger(c, "x") + ", " + getInteger(c, "y") + ", " + getInteger(c, "z");
    }

    private static class_2960 id(CommandContext<class_2168> c, String argument) {
        return class_2960.method_60654(getString(c, argument));
    }

    private static <T> T lookup(class_2378<T> registry, class_2960 id) throws CommandSyntaxException {
        T value = registry.method_63535(id);
        if (value == null) throw new CommandSyntaxException("Unknown id " + id);
        return value;
    }

    private static int feedback(CommandContext<class_2168> c, String text) {
        c.getSource().method_9226(() -> class_2561.method_43470(text), false);
        return 1;
    }

    static String name(class_1297 entity) {
        return class_7923.field_41177.method_10221(entity.method_5864()) + " #" + entity.method_5628();
    }

    private static class_3218 world(CommandContext<class_2168> c, String dimension) throws CommandSyntaxException {
        class_3218 world = c.getSource().method_9225().method_8503().method_3847(class_5321.method_29179(class_7924.field_41223, class_2960.method_60654(dimension)));
        if (world == null) throw new CommandSyntaxException("Unknown dimension " + dimension);
        return world;
    }

    // "@s", a player name, an entity id, or the id of an entity type (its first entity in the player's world).
    private static class_1297 target(CommandContext<class_2168> c) throws CommandSyntaxException {
        return target(c.getSource().method_9207(), getString(c, "target"));
    }

    /**
     * Vanilla resolves selectors, player names and UUIDs. Here "Player" is the only player name
     * accepted, and a numeric network id or an entity type id picks the first match in the
     * player's world.
     */
    static class_1297 target(class_3222 player, String spec) throws CommandSyntaxException {
        if (spec.equals("@s") || spec.equals("Player")) return player;
        for (class_1297 entity : player.method_73183().entities) {
            if (spec.equals(String.valueOf(entity.method_5628())) || class_2960.method_60654(spec).equals(class_7923.field_41177.method_10221(entity.method_5864()))) return entity;
        }
        throw new CommandSyntaxException("No entity was found");
    }

    private static int deop(CommandContext<class_2168> c) throws CommandSyntaxException {
        if (!(target(c) instanceof class_3222 player)) throw new CommandSyntaxException("Only players may be affected by this command");
        player.permissionLevel = 0;
        return feedback(c, "Made Player no longer a server operator");
    }

    private static int give(CommandContext<class_2168> c, int count) throws CommandSyntaxException {
        return give(c, c.getSource().method_9207(), List.of(new class_1799(lookup(class_7923.field_41178, id(c, "item")), count)));
    }

    // Into the player's inventory, told as "Gave 2 [Spirit Stone], 1 [Jade Slip] to Player".
    private static int give(CommandContext<class_2168> c, class_3222 player, List<class_1799> stacks) {
        List<String> gave = stacks.stream().map(s -> s.method_7947() + " [" + s.method_7964().getString() + "]").toList();
        stacks.forEach(player.method_31548()::method_7398);
        return feedback(c, "Gave " + (gave.isEmpty() ? "nothing" : String.join(", ", gave)) + " to Player");
    }

    // Each pool of the table rolls a uniform whole number of times within its bounds; a roll gives one item of an entry picked by weight.
    private static int loot(CommandContext<class_2168> c) throws CommandSyntaxException {
        // Unlike vanilla loot tables, no conditions, functions, bonus rolls or luck are applied
        // here, so each roll yields exactly one item.
        class_3218 world = c.getSource().method_9225();
        List<class_55> pools = world.method_8503().lootPools.get(class_5321.method_29179(class_7924.field_50079, id(c, "table")));
        if (pools == null) throw new CommandSyntaxException("Unknown loot table " + id(c, "table"));
        if (!(target(c) instanceof class_3222 player)) throw new CommandSyntaxException("No player was found");
        Map<class_1792, Integer> counts = new LinkedHashMap<>();
        for (class_55 pool : pools) {
            for (int rolls = world.method_8409().method_39332(Math.round(pool.rolls().min()), Math.round(pool.rolls().max())); rolls > 0; rolls--) {
                int pick = world.method_8409().method_43048(pool.entries().stream().mapToInt(e -> e.weight).sum());
                for (class_77 entry : pool.entries()) {
                    if ((pick -= entry.weight) < 0) {
                        counts.merge(entry.item.method_8389(), 1, Integer::sum);
                        break;
                    }
                }
            }
        }
        return give(c, player, counts.entrySet().stream().map(e -> new class_1799(e.getKey(), e.getValue())).toList());
    }

    private static int replaceItem(CommandContext<class_2168> c, int count) throws CommandSyntaxException {
        // Only the six names in SLOTS are accepted; vanilla also takes container, hotbar and other
        // slot names.
        int slot = SLOTS.indexOf(getString(c, "slot"));
        if (slot < 0 || !(target(c) instanceof class_1309 target)) throw new CommandSyntaxException("Unknown slot or target");
        class_1799 stack = new class_1799(lookup(class_7923.field_41178, id(c, "item")), count);
        target.method_5673(class_1304.values()[slot], stack);
        return feedback(c, "Replaced a slot on " + name(target) + " with " + count + " [" + stack.method_7964().getString() + "]");
    }

    private static int setBlock(CommandContext<class_2168> c) throws CommandSyntaxException {
        c.getSource().method_9225().method_8652(pos(c), lookup(class_7923.field_41175, id(c, "block")).method_9564(), 3);
        return feedback(c, "Changed the block at " + at(c));
    }

    private static int summon(CommandContext<class_2168> c, boolean atPos) throws CommandSyntaxException {
        class_3218 world = c.getSource().method_9225();
        class_1297 entity = lookup(class_7923.field_41177, id(c, "entity")).method_5883(world, class_3730.field_16462);
        if (entity == null) throw new CommandSyntaxException("Unable to summon entity");
        class_3222 player = c.getSource().method_9207();
        if (atPos) entity.method_5814(getInteger(c, "x") + 0.5, getInteger(c, "y"), getInteger(c, "z") + 0.5);
        else entity.method_5814(player.method_23317(), player.method_23318(), player.method_23321());
        world.method_8649(entity);
        return feedback(c, "Summoned new " + name(entity));
    }

    private static int kill(CommandContext<class_2168> c, class_1297 target) {
        target.method_5768(c.getSource().method_9225());
        return feedback(c, "Killed " + name(target));
    }

    private static int tp(CommandContext<class_2168> c, class_3218 world) throws CommandSyntaxException {
        class_3222 player = c.getSource().method_9207();
        player.method_48105(world, getInteger(c, "x") + 0.5, getInteger(c, "y"), getInteger(c, "z") + 0.5, Set.of(), player.method_36454(), player.method_36455(), false);
        return feedback(c, "Teleported Player to " + at(c) + " in " + world.method_27983().method_29177());
    }

    private static int step(CommandContext<class_2168> c, int ticks) {
        // Vanilla tick step lets that many ticks run over later server ticks. Here each tick runs
        // at once, inside this command.
        for (int i = 0; i < ticks; i++) c.getSource().method_9225().method_8503().method_3748(() -> true);
        return feedback(c, "Stepped " + ticks + " ticks");
    }

    private static int place(CommandContext<class_2168> c, String kind) throws CommandSyntaxException {
        class_3218 world = c.getSource().method_9225();
        boolean placed;
        try {
            placed = kind.equals("feature") ? WorldGen.placeFeature(world, id(c, "id"), pos(c)) : WorldGen.placeStructure(world, id(c, "id"), pos(c)) != null;
        } catch (IllegalArgumentException e) {
            throw new CommandSyntaxException(e.getMessage());
        }
        if (!placed) throw new CommandSyntaxException("Failed to place " + kind + " " + id(c, "id"));
        return feedback(c, "Placed " + kind + " " + id(c, "id") + " at " + at(c));
    }
}

// Stand-in for Minecraft's ItemStack (intermediary class_1799): item, count, damage and components.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    // Item id, count and damage; components are not saved.
    public static final Codec<class_1799> field_24671 = RecordCodecBuilder.create(i -> i.group(
            class_2960.field_25139.fieldOf("id").forGetter(s -> class_7923.field_41178.method_10221(s.item)),
            Codec.INT.fieldOf("count").forGetter(s -> s.count),
            Codec.INT.fieldOf("damage").forGetter(s -> s.damage)
    ).apply(i, (id, count, damage) -> {
        class_1799 stack = new class_1799(class_7923.field_41178.method_63535(id), count);
        stack.damage = damage;
        return stack;
    }));
    private final class_1792 item;
    private int count, damage;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() {
        return item;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item && !method_7960();
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public class_1799 method_7971(int amount) {
        class_1799 part = method_7972();
        if (!part.method_7960()) {
            part.count = Math.min(amount, count);
            count -= part.count;
        }
        return part;
    }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        copy.components.putAll(components);
        return copy;
    }

    public int method_7936() {
        return item == null ? 0 : item.maxDamage;
    }

    public boolean method_7963() {
        return method_7936() > 0;
    }

    public int method_7919() {
        return damage;
    }

    public void method_7974(int damage) {
        this.damage = Math.max(0, Math.min(damage, method_7936()));
    }

    // Adds damage unless the player is in creative; a stack that reaches its max damage breaks.
    public void method_61653(int amount, class_1657 player) {
        if (!method_7963() || player.method_68878()) return;
        // Unbreaking is not applied in this stub, unlike Minecraft, where enchantments can lower
        // the amount.
        method_7974(damage + amount);
        if (damage >= method_7936()) method_7934(1);
    }

    public float method_7924(class_2680 state) {
        // This stub always gives 1, where Minecraft gives tools a higher speed on suited blocks.
        return 1.0F;
    }

    public class_1269 method_7913(class_1937 world, class_1657 player, class_1268 hand) {
        return item.method_7836(world, player, hand);
    }

    public class_1269 method_7981(class_1838 context) {
        return item.method_7884(context);
    }

    public class_2561 method_7964() {
        // Any custom name component is ignored in this stub; Minecraft shows it in place of the
        // item name.
        return class_2561.method_43471(item.translationKey);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<T> type, T value) {
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    public boolean method_57826(class_9331<?> type) {
        return components.containsKey(type);
    }
}

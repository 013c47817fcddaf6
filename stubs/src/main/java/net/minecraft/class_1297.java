// Stand-in for Minecraft's Entity (intermediary class_1297): type, world, position, random, fire, portal cooldown.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1297 {
    private static int nextId;
    private final int id = ++nextId;
    private final class_1299<?> type;
    private class_1937 world;
    private double x, y, z;
    private float yaw, pitch;
    public double field_6017, field_6014, field_5969;
    protected final class_5819 field_5974 = class_5819.method_43047();
    private final Set<class_3222> trackedBy = new HashSet<>();
    private boolean removed, sneaking;
    private int portalCooldown;
    public int field_6012;
    int fireTicks;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public int method_5628() {
        return id;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1937 method_73183() {
        return world;
    }

    public class_5819 method_59922() {
        return field_5974;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public class_243 method_73189() {
        return new class_243(x, y, z);
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_5858(class_1297 other) {
        double dx = other.x - x, dy = other.y - y, dz = other.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_23322(double scale) {
        return x + (2 * field_5974.method_43058() - 1) * type.width * scale;
    }

    public double method_23319() {
        return y + type.height * field_5974.method_43058();
    }

    public double method_23325(double scale) {
        return z + (2 * field_5974.method_43058() - 1) * type.width * scale;
    }

    // Moves to another world when the target is not this entity's own.
    public boolean method_48105(class_3218 target, double x, double y, double z, Set<?> flags, float yaw, float pitch, boolean resetCamera) {
        // Moves this very object, keeping its id, and ignores flags and resetCamera; Minecraft
        // moves a non-player entity to another world as a new copy.
        if (target != world) {
            world.entities.remove(this);
            world = target;
            target.method_8649(this);
        }
        method_5814(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
        return true;
    }

    // One game tick: the last position is kept, age, the portal cooldown runs down, the world's players start tracking this entity,
    // then the block it stands in and the one under its feet hear of it (onEntityCollision, onSteppedOn).
    public void method_5773() {
        field_6014 = x;
        field_5969 = z;
        field_6012++;
        if (portalCooldown > 0) portalCooldown--;
        if (world instanceof class_3218 sw) {
            for (class_3222 player : sw.method_18456()) {
                // Every player of the world starts tracking once, at any distance, until removal;
                // Minecraft tracks only within range.
                if (player != this && trackedBy.add(player)) method_5837(player);
            }
            class_2338 pos = method_24515(), below = pos.method_10074();
            class_2680 in = sw.method_8320(pos), under = sw.method_8320(below);
            in.method_26204().method_9548(in, sw, pos, this, null, true);
            under.method_26204().method_9591(sw, below, under, this);
        }
    }

    public boolean method_30230() {
        return portalCooldown > 0;
    }

    public void method_30229() {
        portalCooldown = 300;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean method_7325() {
        return false;
    }

    public boolean method_5805() {
        return !removed;
    }

    public void method_31472() {
        removed = true;
        world.entities.remove(this);
        trackedBy.forEach(this::method_5742);
        trackedBy.clear();
    }

    public void method_5768(class_3218 world) {
        method_31472();
    }

    public void method_5639(float seconds) {
        fireTicks = Math.max(fireTicks, (int) (seconds * 20));
    }

    public class_8109 method_48923() {
        return world.method_48963();
    }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return false;
    }

    public class_1542 method_5775(class_3218 world, class_1799 stack) {
        if (stack.method_7960()) return null;
        // Sets no pickup delay, unlike Minecraft's dropStack.
        class_1542 item = new class_1542(world, x, y, z, stack);
        world.method_8649(item);
        return item;
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        // Always plays, in the fixed category field_15248, where Minecraft skips silent entities
        // and uses the entity's own category.
        world.method_43128(null, x, y, z, sound, class_3419.field_15248, volume, pitch);
    }

    public void method_5694(class_1657 player) {
    }

    public void method_5837(class_3222 player) {
    }

    public void method_5742(class_3222 player) {
    }

    // Save and load entry points (stand-in): the custom data of this entity through a write or read view.
    public void method_5647(class_11372 view) {
        method_5652(view);
    }

    public void method_5651(class_11368 view) {
        method_5749(view);
    }

    protected void method_5652(class_11372 view) {
    }

    protected void method_5749(class_11368 view) {
    }
}

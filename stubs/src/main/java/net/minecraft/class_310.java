// Stand-in for Minecraft's MinecraftClient (intermediary class_310): the integrated client's player, world, screen and tick.
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    public final class_746 field_1724;
    public final class_638 field_1687;
    public class_437 field_1755;
    private final class_4599 field_1726 = new class_4599();
    private final class_5819 random = class_5819.method_43049(0L);
    // Stand-in: the player at the server end of this client's connection.
    public final class_3222 serverPlayer;

    public class_310(class_3222 serverPlayer) {
        instance = this;
        this.serverPlayer = serverPlayer;
        class_1937 world = serverPlayer.method_73183();
        this.field_1687 = new class_638(world.method_27983(), world.method_30349());
        this.field_1724 = new class_746(field_1687);
        field_1724.method_5814(serverPlayer.method_23317(), serverPlayer.method_23318(), serverPlayer.method_23321());
        field_1687.method_8649(field_1724);
    }

    // The random display ticks of the blocks around the player (ClientWorld.doRandomBlockDisplayTicks: 667 positions
    // within 16 blocks, nearer ones likelier). Stand-in: the blocks and what they play are the player's server world's.
    public void method_1574() {
        class_1937 world = serverPlayer.method_73183();
        class_2338 at = serverPlayer.method_24515();
        for (int i = 0; i < 667; i++) {
            class_2338 pos = at.method_10069(random.method_43048(16) - random.method_43048(16), random.method_43048(16) - random.method_43048(16), random.method_43048(16) - random.method_43048(16));
            class_2680 state = world.method_8320(pos);
            state.method_26204().method_9496(state, world, pos, random);
        }
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_4599 method_22940() {
        return field_1726;
    }

    // Opens the screen at the scaled size of a 854x480 window.
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, 427, 240);
    }
}

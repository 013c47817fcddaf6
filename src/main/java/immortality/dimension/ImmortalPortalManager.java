package immortality.dimension;

import immortality.Immortality;

import java.util.Set;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

/**
 * Moves a player between the overworld and the World of Immortals through the immortal portal.
 */
public final class ImmortalPortalManager {
    public static final class_5321<class_1937> WORLD_OF_IMMORTALS = class_5321.method_29179(class_7924.field_41223, Immortality.id("world_of_immortals"));

    private ImmortalPortalManager() {
    }

    /**
     * From the World of Immortals back to the overworld, from anywhere else to the World of
     * Immortals. The player lands on top of the same column and gets a portal cooldown, so the
     * portal does not send them straight back.
     */
    public static void teleport(class_3222 player) {
        class_3218 current = player.method_51469();
        class_5321<class_1937> destinationKey = current.method_27983().equals(WORLD_OF_IMMORTALS) ? class_1937.field_25179 : WORLD_OF_IMMORTALS;
        class_3218 destination = current.method_8503().method_3847(destinationKey);
        if (destination == null) {
            return;
        }

        class_2338 pos = player.method_24515();
        int y = destination.method_8624(class_2902.class_2903.field_13203, pos.method_10263(), pos.method_10260());
        player.method_48105(destination, pos.method_10263() + 0.5D, y, pos.method_10260() + 0.5D, Set.of(), player.method_36454(), player.method_36455(), true);
        player.method_30229();
    }
}

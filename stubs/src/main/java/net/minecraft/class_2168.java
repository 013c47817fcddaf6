// Stand-in for Minecraft's ServerCommandSource (intermediary class_2168): a command run as a player.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;

public class class_2168 {
    private final class_3222 player;

    public class_2168(class_3222 player) {
        this.player = player;
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    public boolean method_9259(int level) {
        return player.method_64475(level);
    }

    public class_3218 method_9225() {
        return player.method_51469();
    }

    /**
     * broadcastToOps is ignored, whereas Minecraft also relays flagged feedback to operators.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        player.method_64398(feedback.get());
    }
}

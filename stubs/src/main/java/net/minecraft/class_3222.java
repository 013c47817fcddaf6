// Stand-in for Minecraft's ServerPlayerEntity (intermediary class_3222).
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

public class class_3222 extends class_1657 {
    // Stand-in: the boss bars this player's client shows (its BossBarHud).
    public final Set<class_1259> bossBars = new LinkedHashSet<>();

    public class_3222(class_3218 world) {
        super(world);
    }

    // Generic so that callers may both assign it to a class_3218 and test it with instanceof class_3218 (Java 17).
    @SuppressWarnings("unchecked")
    public <W extends class_1937> W method_51469() {
        return (W) method_73183();
    }

    public void method_64398(class_2561 text) {
        method_7353(text, false);
    }
}

/*
 * When a player uses the item on the server side, it reads the stack's SPIRITUAL_BLUEPRINT
 * component and turns it into one effect id and one strength multiplier. It then runs the matching
 * effect branch and removes one item from the stack. Only the first modifier in the component
 * picks the effect and scales the multiplier; any later modifiers are ignored here. On the client
 * side, or for a user that is not a class_3222, the call is handed to the superclass.
 */
package immortality.item;

import immortality.Immortality;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;

public class WrittenTalismanItem extends class_1792 {
    public WrittenTalismanItem(class_1792.class_1793 settings) {
        super(settings.method_7889(16));
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // Everything below runs only when world.method_8608() is false and the user is a
        // class_3222, and the cast of world to class_3218 is made under this guard.
        if (!world.method_8608() && user instanceof class_3222 player) {
            SpiritualBlueprintComponent comp = stack.method_58694(Immortality.SPIRITUAL_BLUEPRINT);

            float multiplier = 1.0f;
            String invokedEffectType = "lightning";

            if (comp != null) {
                // The division is done in float, so maxQi 50 gives 0.5, not 0.
                // With no component, the lightning effect runs at multiplier 1.0.
                multiplier = comp.maxQi() / 100.0f;
                // The first modifier both chooses the branch and multiplies the strength, so maxQi
                // 150 with a first modifier of level 2 gives 1.5 * 2 = 3.0. A modifier level of 0
                // drives every damage and duration below to 0.
                if (!comp.modifiers().isEmpty()) {
                    invokedEffectType = comp.modifiers().get(0).id();
                    multiplier *= comp.modifiers().get(0).level();
                }
            }

            class_3218 serverWorld = (class_3218) world;

            // An id that matches none of the cases runs no effect, yet the stack still loses one
            // item afterwards.
            switch (invokedEffectType) {
                case "lightning" -> {
                    // Targets are the class_1309 entities found in a box built from the player's
                    // method_24515 position and widened by 8.0, and the predicate excludes the
                    // player.
                    List<class_1309> targets = serverWorld.method_8390(class_1309.class, new class_238(player.method_24515()).method_1014(8.0), e -> e != player);
                    for (class_1309 target : targets) {
                        class_1538 lightning = class_1299.field_6112.method_5883(serverWorld, class_3730.field_16462);
                        // If the entity cannot be created, the strike is skipped but the damage
                        // below is still dealt, which is 30.0 per target at multiplier 3.0.
                        if (lightning != null) {
                            lightning.method_5814(target.method_23317(), target.method_23318(), target.method_23321());
                            serverWorld.method_8649(lightning);
                        }
                        target.method_64397(serverWorld, target.method_48923().method_48809(), 10.0f * multiplier);
                    }
                    serverWorld.method_65096(class_2398.field_29644, player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 30, 0.5, 0.5, 0.5, 0.2);
                    player.method_64398(class_2561.method_43471("message.immortality.talisman.lightning_invoke"));
                }
                case "shield" -> {
                    // Both values are truncated to int, so at multiplier 3.0 the duration is 600
                    // and the first effect's amplifier is (int)(3.0 * 2.0) = 6. The second effect
                    // keeps amplifier 1 whatever the multiplier.
                    int duration = (int)(200.0f * multiplier);
                    player.method_6092(new class_1293(class_1294.field_5898, duration, (int)(multiplier * 2.0f), false, true, true));
                    player.method_6092(new class_1293(class_1294.field_5907, duration, 1, false, true, true));
                    serverWorld.method_8396(null, player.method_24515(), class_3417.field_15150.comp_349(), class_3419.field_15248, 1.5f, 0.8f);
                    serverWorld.method_65096(class_2398.field_11208, player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 40, 0.5, 0.5, 0.5, 0.1);
                    player.method_64398(class_2561.method_43471("message.immortality.talisman.shield_invoke"));
                }
                case "flame" -> {
                    List<class_1309> targets = serverWorld.method_8390(class_1309.class, new class_238(player.method_24515()).method_1014(6.0), e -> e != player);
                    for (class_1309 target : targets) {
                        // The value is truncated, so multiplier 1.5 gives 9, and any multiplier
                        // below 1/6 gives 0.
                        target.method_5639((int)(6.0f * multiplier));
                        target.method_64397(serverWorld, target.method_48923().method_48813(), 8.0f * multiplier);
                    }
                    serverWorld.method_65096(class_2398.field_11240, player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 50, 0.6, 0.6, 0.6, 0.1);
                    player.method_64398(class_2561.method_43471("message.immortality.talisman.flame_invoke"));
                }
                case "invisibility" -> {
                    // Multiplier 1.0 gives 300, and truncation makes 0.5 give 150.
                    int duration = (int)(300.0f * multiplier);
                    player.method_6092(new class_1293(class_1294.field_5905, duration, 0, false, false, true));
                    serverWorld.method_65096(class_2398.field_11251, player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 20, 0.3, 0.3, 0.3, 0.05);
                    player.method_64398(class_2561.method_43471("message.immortality.talisman.invisibility_invoke"));
                }
                case "sealing" -> {
                    // This uses the same 8.0 box as the lightning branch, and both effects share
                    // the (int)(200 * multiplier) duration with amplifier 2.
                    List<class_1309> targets = serverWorld.method_8390(class_1309.class, new class_238(player.method_24515()).method_1014(8.0), e -> e != player);
                    for (class_1309 target : targets) {
                        target.method_6092(new class_1293(class_1294.field_5909, (int)(200.0f * multiplier), 2));
                        target.method_6092(new class_1293(class_1294.field_5911, (int)(200.0f * multiplier), 2));
                    }
                    serverWorld.method_65096(class_2398.field_11231, player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 25, 0.4, 0.4, 0.4, 0.1);
                    player.method_64398(class_2561.method_43471("message.immortality.talisman.sealing_invoke"));
                }
            }
            
            // The item is consumed only when player.method_68878() is false, and this happens
            // after any branch, including one that found no targets.
            if (!player.method_68878()) {
                stack.method_7934(1);
            }
            return class_1269.field_5812;
        }
        return super.method_7836(world, user, hand);
    }
}

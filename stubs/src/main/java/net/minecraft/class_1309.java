// Stand-in for Minecraft's LivingEntity (intermediary class_1309): attributes, health, equipment, status effects, damage and death.
package net.minecraft;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
    private final class_5132 attributes;
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final Map<class_6880<class_1291>, class_1293> effects = new HashMap<>();
    public final class_8080 field_42108 = new class_8080();
    private float health, absorption;
    class_1309 attacker;

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        attributes = class_5135.method_26873(type);
        health = method_6063();
    }

    public double method_45325(class_6880<class_1320> attribute) {
        return attributes.method_26862(attribute);
    }

    public float method_6032() {
        return health;
    }

    public float method_6063() {
        return (float) method_45325(class_5134.field_23716);
    }

    public float method_6067() {
        return absorption;
    }

    public void method_6033(float health) {
        this.health = Math.max(0, Math.min(health, method_6063()));
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0;
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public class_1799 method_6047() {
        return method_6118(class_1304.field_6173);
    }

    public class_1799 method_6079() {
        return method_6118(class_1304.field_6171);
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? method_6047() : method_6079();
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, stack);
    }

    // Keeps the stronger of an existing and a new effect; instant health heals at once, absorption gives 4 a level.
    public boolean method_6092(class_1293 effect) {
        if (effect.type == class_1294.field_5915) {
            method_6033(health + (4 << effect.amplifier));
            return true;
        }
        class_1293 old = effects.get(effect.type);
        if (old != null && (old.amplifier > effect.amplifier || old.amplifier == effect.amplifier && old.duration >= effect.duration)) return false;
        effects.put(effect.type, effect);
        if (effect.type == class_1294.field_5898) absorption = Math.max(absorption, 4 * (effect.amplifier + 1));
        return true;
    }

    public Collection<class_1293> method_6026() {
        return effects.values();
    }

    public boolean method_6059(class_6880<class_1291> effect) {
        return effects.containsKey(effect);
    }

    public boolean method_6016(class_6880<class_1291> effect) {
        return effects.remove(effect) != null;
    }

    // Effects run down, fire burns 1 health a second, then the entity moves (tickMovement) and its limbs swing as far as it went.
    @Override
    public void method_5773() {
        super.method_5773();
        effects.values().removeIf(e -> --e.duration <= 0);
        if (!method_6059(class_1294.field_5898)) absorption = 0;
        if (fireTicks > 0 && --fireTicks % 20 == 0 && method_73183() instanceof class_3218 sw && !method_6059(class_1294.field_5918)) {
            method_64397(sw, method_48923().method_48813(), 1.0F);
        }
        method_6007();
        field_42108.method_48568(Math.min((float) Math.hypot(method_23317() - field_6014, method_23321() - field_5969) * 4, 1), 0.4F, 1);
    }

    public void method_6007() {
    }

    // Armour (unless the source bypasses it) and Resistance lower the amount, absorption takes it first; health reaching zero is death.
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // There is no hurt cooldown in this stub, so each hit lands; Minecraft ignores most repeat
        // damage for a short time after a hit.
        if (!method_5805()) return false;
        if (!source.method_48789(class_8103.field_42241)) {
            double armor = method_45325(class_5134.field_23724);
            // Armour toughness is left out in this stub: Minecraft divides the amount by 2 plus a
            // quarter of toughness, where this stub divides by 2.
            amount *= 1 - (float) Math.min(20, Math.max(armor / 5, armor - amount / 2)) / 25;
        }
        class_1293 resistance = effects.get(class_1294.field_5907);
        if (resistance != null) amount *= Math.max(0, 1 - (resistance.amplifier + 1) * 0.2F);
        if (source.method_5529() instanceof class_1309 living) attacker = living;
        float absorbed = Math.min(absorption, amount);
        absorption -= absorbed;
        method_6033(health - amount + absorbed);
        if (health <= 0) method_6078(source);
        return true;
    }

    // Drops, the Fabric death event, then removal; a player instead stands up again at full health (stand-in respawn).
    public void method_6078(class_1282 source) {
        if (method_73183() instanceof class_3218 sw) method_6099(sw, source, source.method_5529() instanceof class_1657);
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        if (this instanceof class_1657) {
            effects.clear();
            fireTicks = 0;
            health = method_6063();
        } else {
            method_31472();
        }
    }

    @Override
    public void method_5768(class_3218 world) {
        method_64397(world, method_48923().method_48830(), Float.MAX_VALUE);
    }

    protected void method_6099(class_3218 world, class_1282 source, boolean causedByPlayer) {
    }

    public boolean method_6121(class_3218 world, class_1297 target) {
        return target.method_64397(world, method_48923().method_48812(this), (float) method_45325(class_5134.field_23721));
    }

    // Pushes this entity away along (x, z), less its knockback resistance.
    public void method_6005(double strength, double x, double z) {
        strength *= 1 - method_45325(class_5134.field_23718);
        double length = Math.sqrt(x * x + z * z);
        if (strength > 0 && length > 0) {
            // This stub moves the position at once, where Minecraft adds the push to velocity.
            method_5814(method_23317() - x / length * strength, method_23318(), method_23321() - z / length * strength);
        }
    }

    public class_1542 method_7329(class_1799 stack, boolean dropAtSelf, boolean retainOwnership) {
        // Both flags are ignored in this stub, and the stack drops at the entity's position;
        // Minecraft uses them to choose where the item is thrown from.
        return method_73183() instanceof class_3218 sw ? method_5775(sw, stack) : null;
    }

    protected class_3414 method_6011(class_1282 source) {
        return null;
    }

    protected class_3414 method_6002() {
        return null;
    }
}

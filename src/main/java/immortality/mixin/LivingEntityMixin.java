/*
 * Hooks the damage path of living entities to add cultivation effects from infused gear. When a
 * server player is hit, each equipped item runs its defending effect, scaled by that player's
 * stage. When a server player attacks, the main-hand weapon's blueprint decides between two
 * outcomes: a broken weapon makes a flat 1-damage hit, and any other weapon runs its attacking
 * effect and adds bonus damage. A thread-local flag marks the nested damage call a broken weapon
 * makes, so the hooks in that call step aside. The same decorators also add max health and run
 * per-tick effects for every slot of a server player.
 */
package immortality.mixin;

import immortality.Immortality;
import immortality.cultivation.CultivationData;
import immortality.cultivation.CultivationManager;
import immortality.item.SpiritualBlueprintComponent;
import immortality.item.decorator.InfusionDecoratorFactory;

import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {
    /**
     * Thread-local rather than a plain static, so damage handled on different threads never sees
     * another thread's flag; it starts false.
     */
    @Unique
    private static final ThreadLocal<Boolean> immortality$inBrokenAttack = ThreadLocal.withInitial(() -> false);

    @Inject(method = "method_64397", at = @At("HEAD"), cancellable = true)
    private void immortality$applySpiritualModifiers(class_3218 world, class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1309 target = (class_1309) (Object) this;

        float targetStageMult = 1.0F;
        // During a broken attack the nested call skips this, so the armor defends once, with the
        // incoming amount.
        if (target instanceof class_3222 targetPlayer && !immortality$inBrokenAttack.get()) {
            CultivationData data = CultivationManager.get(targetPlayer);
            // Each stage tier adds 35%: tier 0 gives 1.0, tier 2 gives 1.7, tier 4 gives 2.4.
            targetStageMult = 1.0F + data.stage().tier() * 0.35F;
            
            // Covers every equipment slot, hands included, and only non-empty stacks run
            // onDefending.
            for (class_1304 slot : class_1304.values()) {
                class_1799 armor = targetPlayer.method_6118(slot);
                if (armor != null && !armor.method_7960()) {
                    InfusionDecoratorFactory.build(armor).onDefending(world, targetPlayer, source, amount, targetStageMult);
                }
            }
        }

        if (immortality$inBrokenAttack.get()) {
            return;
        }

        if (source.method_5529() instanceof class_3222 serverPlayer) {
            CultivationData attackerData = CultivationManager.get(serverPlayer);
            float attackerStageMult = 1.0F + attackerData.stage().tier() * 0.35F;

            class_1799 weapon = serverPlayer.method_6047();
            if (weapon != null && !weapon.method_7960()) {
                SpiritualBlueprintComponent blueprint = weapon.method_58694(Immortality.SPIRITUAL_BLUEPRINT);
                if (blueprint != null) {
                    // The same test as the stack mixin's broken check: damageable, flag 1, and
                    // damage at max minus 1 or more.
                    boolean broken = weapon.method_7963() && weapon.method_7919() >= weapon.method_7936() - 1 && blueprint.hasFlag(1);
                    if (broken) {
                        // A broken weapon deals a flat 1 damage; the flag keeps the nested call from re-entering here
                        immortality$inBrokenAttack.set(true);
                        try {
                            cir.setReturnValue(target.method_64397(world, source, 1.0F));
                        } finally {
                            // Cleared in finally, so an exception in the nested call cannot leave
                            // later hits on this thread treated as broken attacks.
                            immortality$inBrokenAttack.set(false);
                        }
                        return;
                    }

                    // Weapons with no blueprint skip onAttacking; the effect gets the incoming
                    // amount and the attacker's own stage multiplier.
                    InfusionDecoratorFactory.build(weapon).onAttacking(world, serverPlayer, target, amount, attackerStageMult);
                }
            }
        }
    }

    // The sharp bonus of a server player's weapon adds to the hit; a broken weapon's flat 1 gets none.
    @ModifyVariable(method = "method_64397", at = @At("HEAD"), argsOnly = true)
    private float immortality$addBonusDamage(float amount, class_3218 world, class_1282 source) {
        if (!immortality$inBrokenAttack.get() && source.method_5529() instanceof class_3222 player) {
            return amount + InfusionDecoratorFactory.build(player.method_6047()).getBonusDamage();
        }
        return amount;
    }

    // Vigor's bonus max health counts for the items a server player wears or holds (none while
    // the player is still being constructed and has no inventory).
    @Inject(method = "method_6063", at = @At("RETURN"), cancellable = true)
    private void immortality$addBonusMaxHealth(CallbackInfoReturnable<Float> cir) {
        if ((Object) this instanceof class_3222 player && player.method_31548() != null) {
            double bonus = 0.0D;
            for (class_1304 slot : class_1304.values()) {
                bonus += InfusionDecoratorFactory.build(player.method_6118(slot)).getBonusMaxHealth();
            }
            // With a base of 20 and two slots giving 4.0 each, this returns 28; the sum is kept as
            // a double and cast back to float once.
            cir.setReturnValue(cir.getReturnValue() + (float) bonus);
        }
    }

    // Each tick, every item a server player wears or holds runs its equipped effects (swift).
    @Inject(method = "method_5773", at = @At("TAIL"))
    private void immortality$tickEquipped(CallbackInfo ci) {
        if ((Object) this instanceof class_3222 player) {
            for (class_1304 slot : class_1304.values()) {
                InfusionDecoratorFactory.build(player.method_6118(slot)).onEquippedTick(player, slot);
            }
        }
    }
}

/*
 * Keeps damageable stacks whose spiritual blueprint has flag 1 from being destroyed, holding them
 * one point below their maximum damage instead. At that last point such a stack counts as broken:
 * its mining speed drops to 1.0, and both of its use paths stop before the item's own logic runs.
 */
package immortality.mixin;

import immortality.Immortality;
import immortality.item.SpiritualBlueprintComponent;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public abstract class ItemStackMixin {
    /**
     * True only for a damageable stack with flag 1 whose damage is at least max minus 1; with max
     * 250, that means damage of 249 or more.
     */
    @Unique
    private boolean immortality$isBroken() {
        class_1799 stack = (class_1799) (Object) this;
        if (stack.method_7963()) {
            SpiritualBlueprintComponent blueprint = stack.method_58694(Immortality.SPIRITUAL_BLUEPRINT);
            if (blueprint != null && blueprint.hasFlag(1)) {
                return stack.method_7919() >= stack.method_7936() - 1;
            }
        }
        return false;
    }

    // Items with blueprint flag 1 stop one point short of breaking instead of being destroyed
    @Inject(method = "method_7974", at = @At("HEAD"), cancellable = true)
    private void immortality$preventBreak(int damage, CallbackInfo ci) {
        class_1799 stack = (class_1799) (Object) this;
        if (stack.method_7963()) {
            int maxDamage = stack.method_7936();
            if (damage >= maxDamage) {
                SpiritualBlueprintComponent blueprint = stack.method_58694(Immortality.SPIRITUAL_BLUEPRINT);
                if (blueprint != null && blueprint.hasFlag(1)) {
                    // With max 250 and a request for 260, damage becomes 249; if it already sits
                    // at 249, the call is just cancelled. The inner call passes 249, which is
                    // below max, so this handler lets it through.
                    if (stack.method_7919() < maxDamage - 1) {
                        stack.method_7974(maxDamage - 1);
                    }
                    ci.cancel();
                }
            }
        }
    }

    @Inject(method = "method_7924", at = @At("HEAD"), cancellable = true)
    private void immortality$getDestroySpeed(class_2680 state, CallbackInfoReturnable<Float> cir) {
        // The override applies to every block state, so a broken tool mines at a flat 1.0 whatever
        // the block.
        if (this.immortality$isBroken()) {
            cir.setReturnValue(1.0F);
        }
    }

    @Inject(method = "method_7913", at = @At("HEAD"), cancellable = true)
    private void immortality$use(class_1937 world, class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        if (this.immortality$isBroken()) {
            cir.setReturnValue(class_1269.field_5811);
        }
    }

    @Inject(method = "method_7981", at = @At("HEAD"), cancellable = true)
    private void immortality$useOn(class_1838 context, CallbackInfoReturnable<class_1269> cir) {
        if (this.immortality$isBroken()) {
            cir.setReturnValue(class_1269.field_5811);
        }
    }
}

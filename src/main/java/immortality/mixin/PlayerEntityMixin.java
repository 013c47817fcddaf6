/*
 * Gives every player entity its own CultivationData, exposed through CultivatorAccess, and saves
 * it with the player's other data. Both reading and writing use the "ImmortalityCultivation" child
 * and run after the vanilla handling, so the two names must stay identical.
 */
package immortality.mixin;

import immortality.cultivation.CultivationData;
import immortality.cultivation.CultivatorAccess;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin implements CultivatorAccess {
    @Unique
    private final CultivationData immortality$cultivationData = new CultivationData();

    @Override
    public CultivationData immortality$getCultivationData() {
        return this.immortality$cultivationData;
    }

    @Inject(method = "method_5749", at = @At("TAIL"))
    private void immortality$readCustomData(class_11368 input, CallbackInfo ci) {
        // Loads into the object created with the player rather than replacing it, so references
        // already handed out stay current.
        this.immortality$cultivationData.readFrom(input.method_71434("ImmortalityCultivation"));
    }

    @Inject(method = "method_5652", at = @At("TAIL"))
    private void immortality$writeCustomData(class_11372 output, CallbackInfo ci) {
        this.immortality$cultivationData.writeTo(output.method_71461("ImmortalityCultivation"));
    }
}

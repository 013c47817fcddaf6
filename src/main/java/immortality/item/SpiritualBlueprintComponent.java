package immortality.item;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.class_2540;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Item component written by the infusion altar and the talisman brush. flags is a bit set
 * (flag 1 = tempered), maxQi scales a talisman's strength (100 = 1.0), and modifiers are applied
 * in list order.
 */
public record SpiritualBlueprintComponent(int maxQi, int flags, List<ModifierInstance> modifiers) {
    public static final Codec<SpiritualBlueprintComponent> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("max_qi").forGetter(SpiritualBlueprintComponent::maxQi),
            Codec.INT.fieldOf("flags").forGetter(SpiritualBlueprintComponent::flags),
            ModifierInstance.CODEC.listOf().fieldOf("modifiers").forGetter(SpiritualBlueprintComponent::modifiers)
    ).apply(instance, SpiritualBlueprintComponent::new));

    public static final class_9139<class_2540, SpiritualBlueprintComponent> STREAM_CODEC = class_9139.method_56436(
            class_9135.field_48550, SpiritualBlueprintComponent::maxQi,
            class_9135.field_48550, SpiritualBlueprintComponent::flags,
            ModifierInstance.STREAM_CODEC.method_56433(class_9135.method_56363()), SpiritualBlueprintComponent::modifiers,
            SpiritualBlueprintComponent::new
    );

    public boolean hasFlag(int flag) {
        return (this.flags & flag) != 0;
    }
}

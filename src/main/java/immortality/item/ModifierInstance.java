package immortality.item;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_2540;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * One slotted modifier of a blueprint: its id (ignis, electrum, unyielding, sharp, swift, vigor,
 * or a talisman effect) and its level.
 */
public record ModifierInstance(String id, int level) {
    public static final Codec<ModifierInstance> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.fieldOf("id").forGetter(ModifierInstance::id),
            Codec.INT.fieldOf("level").forGetter(ModifierInstance::level)
    ).apply(instance, ModifierInstance::new));

    public static final class_9139<class_2540, ModifierInstance> STREAM_CODEC = class_9139.method_56435(
            class_9135.field_48554, ModifierInstance::id,
            class_9135.field_48550, ModifierInstance::level,
            ModifierInstance::new
    );
}

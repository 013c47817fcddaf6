/*
 * Holds a list of class_2338 positions as an item component. CODEC encodes it under the single key
 * flags, and STREAM_CODEC writes it to a class_2540 buffer. Both rebuild the record through its
 * canonical constructor, so the two formats carry the same list.
 */
package immortality.item;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Компонент предмета, который хранит позиции всех маркеров формации.
 */
public record FormationCompassComponent(List<class_2338> flags) {
    /**
     * An empty list encodes as an empty flags array, and duplicate positions are kept in order.
     */
    public static final Codec<FormationCompassComponent> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            class_2338.field_25064.listOf().fieldOf("flags").forGetter(FormationCompassComponent::flags)
    ).apply(instance, FormationCompassComponent::new));

    /**
     * Each position is written with field_48404 and gathered by method_56433 with method_56363
     * into the list that flags returns.
     */
    public static final class_9139<class_2540, FormationCompassComponent> STREAM_CODEC = class_9139.method_56434(
            class_2338.field_48404.method_56433(class_9135.method_56363()), FormationCompassComponent::flags,
            FormationCompassComponent::new
    );
}

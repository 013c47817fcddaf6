// Stand-in for Minecraft's Structure (intermediary class_3195): finds where it starts in a chunk and the pieces it adds.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Optional;
import java.util.function.Consumer;

public abstract class class_3195 {
    protected final class_7302 field_38429;

    protected class_3195(class_7302 config) {
        this.field_38429 = config;
    }

    public static <S extends class_3195> RecordCodecBuilder<S, class_7302> method_42697(RecordCodecBuilder.Instance<S> instance) {
        return class_7302.field_38430.forGetter(structure -> structure.field_38429);
    }

    public abstract Optional<class_7150> method_38676(class_7149 context);

    public abstract class_7151<?> method_41618();

    public record class_7149(class_2794 comp_562, class_7138 comp_564, class_5819 comp_566, class_1923 comp_568, class_5539 comp_569) {
    }

    public static final class class_7150 {
        private final Consumer<class_6626> generator;

        public class_7150(class_2338 position, Consumer<class_6626> generator) {
            this.generator = generator;
        }

        public class_6626 method_44019() {
            class_6626 collector = new class_6626();
            generator.accept(collector);
            return collector;
        }
    }

    // The stand-in has no biomes, spawn overrides or steps: the config's fields in the JSON are not read.
    public static final class class_7302 {
        public static final MapCodec<class_7302> field_38430 = MapCodec.of(json -> new class_7302(), (config, json) -> { });
    }
}

// Stand-in for DataFixerUpper's RecordCodecBuilder: a group of fields and a getter for each.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function5;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

@SuppressWarnings("unchecked")
public final class RecordCodecBuilder<O, F> {
    private final Function<JsonObject, F> decoder;
    private final BiConsumer<O, JsonObject> encoder;

    public RecordCodecBuilder(Function<JsonObject, F> decoder, BiConsumer<O, JsonObject> encoder) {
        this.decoder = decoder;
        this.encoder = encoder;
    }

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return mapCodec(builder).codec();
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        return MapCodec.of(record.decoder, (value, json) -> record.encoder.accept(value, json));
    }

    @SafeVarargs
    private static <O, R> RecordCodecBuilder<O, R> of(Function<Object[], R> constructor, RecordCodecBuilder<O, ?>... fields) {
        return new RecordCodecBuilder<>(json -> {
            Object[] values = new Object[fields.length];
            // The first field that fails to decode throws at once, where DFU gathers the field
            // errors into one result.
            for (int i = 0; i < fields.length; i++) values[i] = fields[i].decoder.apply(json);
            return constructor.apply(values);
        }, (object, json) -> {
            for (RecordCodecBuilder<O, ?> field : fields) field.encoder.accept(object, json);
        });
    }

    /**
     * Only groups of one, two, three or five fields exist here; DFU's Instance offers every arity
     * from one to sixteen.
     */
    public static final class Instance<O> {
        public <A> P1<O, A> group(RecordCodecBuilder<O, A> a) {
            return new P1<>(a);
        }

        public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
            return new P2<>(a, b);
        }

        public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
            return new P3<>(a, b, c);
        }

        public <A, B, C, D, E> P5<O, A, B, C, D, E> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c,
                RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e) {
            return new P5<>(a, b, c, d, e);
        }
    }

    public record P1<O, A>(RecordCodecBuilder<O, A> a) {
        /**
         * The instance argument is ignored here, unlike DFU, which uses it to combine the fields.
         */
        public <R> RecordCodecBuilder<O, R> apply(Instance<O> instance, Function<A, R> f) {
            return of(v -> f.apply((A) v[0]), a);
        }
    }

    public record P2<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
        public <R> RecordCodecBuilder<O, R> apply(Instance<O> instance, BiFunction<A, B, R> f) {
            return of(v -> f.apply((A) v[0], (B) v[1]), a, b);
        }
    }

    public record P3<O, A, B, C>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
        public <R> RecordCodecBuilder<O, R> apply(Instance<O> instance, Function3<A, B, C, R> f) {
            return of(v -> f.apply((A) v[0], (B) v[1], (C) v[2]), a, b, c);
        }
    }

    public record P5<O, A, B, C, D, E>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d,
            RecordCodecBuilder<O, E> e) {
        public <R> RecordCodecBuilder<O, R> apply(Instance<O> instance, Function5<A, B, C, D, E, R> f) {
            return of(v -> f.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4]), a, b, c, d, e);
        }
    }
}

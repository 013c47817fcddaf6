/*
 * Defines a structure, configured from data, that places one named feature at the middle of a
 * chunk. The codec reads the feature id and a Y window. method_38676 picks a Y either from the
 * heightmap or at random inside that window and rejects positions outside it. It then emits one
 * FeatureStructurePiece carrying the position and feature id, and that piece does the placement
 * later.
 */
package immortality.worldgen.structure;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import immortality.Immortality;

import java.util.Optional;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_5819;
import net.minecraft.class_7151;

public class FeatureStructure extends class_3195 {
    /**
     * All four custom keys are required. Their order in group must match the constructor's
     * parameter order, because apply binds them by position to FeatureStructure::new.
     */
    public static final MapCodec<FeatureStructure> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            method_42697(instance),
            class_2960.field_25139.fieldOf("feature").forGetter(s -> s.featureId),
            Codec.INT.fieldOf("min_y").forGetter(s -> s.minY),
            Codec.INT.fieldOf("max_y").forGetter(s -> s.maxY),
            Codec.BOOL.fieldOf("use_heightmap").forGetter(s -> s.useHeightmap)
    ).apply(instance, FeatureStructure::new));

    private final class_2960 featureId;
    private final int minY;
    private final int maxY;
    private final boolean useHeightmap;

    public FeatureStructure(class_3195.class_7302 settings, class_2960 featureId, int minY, int maxY, boolean useHeightmap) {
        super(settings);
        this.featureId = featureId;
        this.minY = minY;
        this.maxY = maxY;
        this.useHeightmap = useHeightmap;
    }

    @Override
    public Optional<class_3195.class_7150> method_38676(class_3195.class_7149 context) {
        class_1923 chunkPos = context.comp_568();
        // Adding 8 to the chunk's starting block coordinates targets the middle of the 16x16
        // chunk; a chunk starting at x 32 gives x 40.
        int x = chunkPos.method_8326() + 8;
        int z = chunkPos.method_8328() + 8;
        int y;
        if (this.useHeightmap) {
            y = context.comp_562().method_18028(x, z, class_2902.class_2903.field_13194, context.comp_569(), context.comp_564());
        } else {
            class_5819 random = context.comp_566();
            // max(1, ...) keeps the random bound positive when max_y is below min_y; in that case
            // y equals min_y and the check below rejects it. With min_y 10 and max_y 45 the range
            // is 36, giving y from 10 to 45.
            int range = Math.max(1, this.maxY - this.minY + 1);
            y = this.minY + random.method_43048(range);
        }
        // A heightmap height outside the window, or an inverted window, returns empty, so no
        // structure is started in this chunk.
        if (y < this.minY || y > this.maxY) return Optional.empty();
        class_2338 pos = new class_2338(x, y, z);
        return Optional.of(new class_3195.class_7150(pos, builder -> builder.method_35462(new FeatureStructurePiece(pos, this.featureId))));
    }

    @Override
    public class_7151<?> method_41618() { return Immortality.FEATURE_STRUCTURE_TYPE; }
}

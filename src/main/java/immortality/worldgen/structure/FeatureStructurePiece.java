/*
 * Carries one feature id and a single-block bounding box, so a FeatureStructure can run that
 * feature when the piece is placed. The first constructor builds the piece at generation time. The
 * tag constructor and method_14943 carry the id through the "Feature" key. method_14931 looks up
 * the id in the feature registry and runs the feature at the box corner with the default config.
 */
package immortality.worldgen.structure;

import immortality.Immortality;

import java.util.Optional;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2794;
import net.minecraft.class_2960;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_5138;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_5821;
import net.minecraft.class_6625;
import net.minecraft.class_7923;

public class FeatureStructurePiece extends class_3443 {
    private final class_2960 featureId;

    public FeatureStructurePiece(class_2338 pos, class_2960 featureId) {
        // Both corners are pos, so the box is a single block, and its minimum corner gives back
        // pos exactly in method_14931.
        super(Immortality.FEATURE_STRUCTURE_PIECE_TYPE, 0, new class_3341(pos.method_10263(), pos.method_10264(), pos.method_10260(), pos.method_10263(), pos.method_10264(), pos.method_10260()));
        this.featureId = featureId;
    }

    public FeatureStructurePiece(class_6625 context, class_2487 tag) {
        super(Immortality.FEATURE_STRUCTURE_PIECE_TYPE, tag);
        // Must read the same "Feature" key that method_14943 writes, or pieces read back from a
        // tag lose their feature.
        this.featureId = class_2960.method_60654(tag.method_68564("Feature", ""));
    }

    @Override
    protected void method_14943(class_6625 context, class_2487 tag) { tag.method_10582("Feature", this.featureId.toString()); }

    @Override
    public void method_14931(class_5281 level, class_5138 structureManager, class_2794 chunkGenerator, class_5819 random, class_3341 box, class_1923 chunkPos, class_2338 pos) {
        class_3031<?> rawFeature = class_7923.field_41144.method_63535(this.featureId);
        // An id missing from the registry makes placement do nothing, with no error raised.
        if (rawFeature == null) return;
        @SuppressWarnings("unchecked")
        class_3031<class_3111> feature = (class_3031<class_3111>) rawFeature;
        class_2338 origin = new class_2338(this.field_15315.method_35415(), this.field_15315.method_35416(), this.field_15315.method_35417());
        feature.method_13151(new class_5821<>(Optional.empty(), level, chunkGenerator, random, origin, class_3111.field_24894));
    }
}

// Stand-in for Minecraft's StructurePiece (intermediary class_3443): a part of a structure with its bounding box.
package net.minecraft;

import com.google.gson.JsonArray;

public abstract class class_3443 {
    protected class_3341 field_15315;

    protected class_3443(class_3773 type, int length, class_3341 boundingBox) {
        this.field_15315 = boundingBox;
    }

    // Reads the box saved as "BB" [minX, minY, minZ, maxX, maxY, maxZ], as vanilla does.
    public class_3443(class_3773 type, class_2487 nbt) {
        this(type, 0, box(nbt.json.getAsJsonArray("BB")));
    }

    private static class_3341 box(JsonArray bb) {
        int[] b = new int[6];
        for (int i = 0; bb != null && i < 6; i++) b[i] = bb.get(i).getAsInt();
        return new class_3341(b[0], b[1], b[2], b[3], b[4], b[5]);
    }

    protected abstract void method_14943(class_6625 context, class_2487 nbt);

    public abstract void method_14931(class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator, class_5819 random, class_3341 chunkBox, class_1923 chunkPos, class_2338 pivot);
}

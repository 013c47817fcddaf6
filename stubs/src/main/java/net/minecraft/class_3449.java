// Stand-in for Minecraft's StructureStart (intermediary class_3449): a structure's pieces in a chunk.
package net.minecraft;

import java.util.List;

public class class_3449 {
    private final List<class_3443> children;

    public class_3449(List<class_3443> children) {
        this.children = List.copyOf(children);
    }

    public boolean method_16657() {
        return !children.isEmpty();
    }

    // The box around every piece; an empty start has none.
    public class_3341 method_14969() {
        int[] b = {Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE};
        for (class_3443 piece : children) {
            class_3341 box = piece.field_15315;
            b[0] = Math.min(b[0], box.method_35415());
            b[1] = Math.min(b[1], box.method_35416());
            b[2] = Math.min(b[2], box.method_35417());
            b[3] = Math.max(b[3], box.method_35418());
            b[4] = Math.max(b[4], box.method_35419());
            b[5] = Math.max(b[5], box.method_35420());
        }
        return children.isEmpty() ? null : new class_3341(b[0], b[1], b[2], b[3], b[4], b[5]);
    }

    // Generates every piece, pivoting on the first piece's centre at its bottom, as vanilla does.
    public void method_14974(class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator, class_5819 random, class_3341 chunkBox, class_1923 chunkPos) {
        if (children.isEmpty()) return;
        class_3341 first = children.get(0).field_15315;
        class_2338 center = first.method_22874();
        class_2338 pivot = new class_2338(center.method_10263(), first.method_35416(), center.method_10260());
        for (class_3443 piece : children) piece.method_14931(world, structureAccessor, chunkGenerator, random, chunkBox, chunkPos, pivot);
    }
}

// Stand-in for Minecraft's EntityRenderer (intermediary class_897).
package net.minecraft;

public abstract class class_897<T extends class_1297, S extends class_10017> {
    protected float field_4673;

    protected class_897(class_5617.class_5618 context) {
    }

    public abstract S method_55269();

    // Fills the state from the entity (updateRenderState): its age.
    public void method_62354(T entity, S state, float tickDelta) {
        state.field_53328 = entity.field_6012 + tickDelta;
    }

    public void method_3936(S state, class_4587 matrices, class_11659 queue, class_12075 camera) {
    }

    protected float method_55831(class_10017 state) {
        return field_4673;
    }
}

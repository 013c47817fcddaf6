// Stand-in for Minecraft's LivingEntityRenderer (intermediary class_922): renders by posing its model.
package net.minecraft;

public abstract class class_922<T extends class_1309, S extends class_10042, M extends class_583<? super S>>
        extends class_897<T, S> {
    protected M field_4737;

    protected class_922(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
        this.field_4737 = model;
        this.field_4673 = shadowRadius;
    }

    public M method_4038() {
        return field_4737;
    }

    public abstract class_2960 method_3885(S state);

    // Adds the limb swing and its amount from the entity's limb animator.
    @Override
    public void method_62354(T entity, S state, float tickDelta) {
        super.method_62354(entity, state, tickDelta);
        state.field_53450 = entity.field_42108.method_48572(tickDelta);
        state.field_53451 = entity.field_42108.method_48570(tickDelta);
    }

    @Override
    public void method_3936(S state, class_4587 matrices, class_11659 queue, class_12075 camera) {
        field_4737.method_2819(state);
    }

    protected float method_55832(S state) {
        return super.method_55831(state);
    }
}

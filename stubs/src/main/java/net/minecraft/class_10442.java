// Stand-in for Minecraft's ItemModelManager (intermediary class_10442): a stack resolves to one layer, a render layer and a quad of its item.
package net.minecraft;

public class class_10442 {
    public void method_65598(class_10444 state, class_1799 stack, class_811 displayContext, class_1937 world,
            class_1309 entity, int seed) {
        state.method_65605();
        if (stack.method_7960()) return;
        class_10444.class_10446 layer = state.newLayer();
        layer.renderLayer = new class_1921();
        layer.method_67997().add(new class_777(stack.method_7909()));
    }
}

// Stand-in for Minecraft's ItemModelManager (intermediary class_10442): a stack resolves to one empty layer.
package net.minecraft;

public class class_10442 {
    public void method_65598(class_10444 state, class_1799 stack, class_811 displayContext, class_1937 world,
            class_1309 entity, int seed) {
        state.method_65605();
        if (!stack.method_7960()) state.newLayer();
    }
}

// Stand-in for Minecraft's BlockItem (intermediary class_1747): places its block.
package net.minecraft;

import java.util.Map;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
    }

    public void method_7713(Map<class_2248, class_1792> map, class_1792 item) {
        map.put(block, item);
    }

    // Places the block at the used position when that is air, else on top of it.
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        if (!world.method_8320(pos).method_26215()) pos = pos.method_10086(1);
        world.method_8652(pos, block.method_9564(), 3);
        if (!context.method_8036().method_68878()) context.method_8041().method_7934(1);
        return class_1269.field_5812;
    }
}

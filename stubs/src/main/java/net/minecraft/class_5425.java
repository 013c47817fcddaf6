// Stand-in for Minecraft's ServerWorldAccess (intermediary class_5425), with the WorldAccess members the mod calls on it.
package net.minecraft;

public interface class_5425 extends class_1922 {
    boolean method_8652(class_2338 pos, class_2680 state, int flags);

    boolean method_8649(class_1297 entity);

    int method_8624(class_2902.class_2903 heightmap, int x, int z);

    class_2338 method_8598(class_2902.class_2903 heightmap, class_2338 pos);

    class_3218 method_8410();
}

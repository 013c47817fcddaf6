// Stand-in for Minecraft's WorldChunk (intermediary class_2818): its position and structure starts.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2818 {
    private final class_1923 pos;
    private final Map<class_3195, class_3449> structureStarts = new HashMap<>();

    public class_2818(class_1923 pos) {
        this.pos = pos;
    }

    public class_1923 method_12004() {
        return pos;
    }

    public Map<class_3195, class_3449> method_12016() {
        return structureStarts;
    }
}

// Stand-in for Minecraft's DamageSources (intermediary class_8109): sources with their vanilla damage type tags.
package net.minecraft;

import java.util.List;

public class class_8109 {
    /**
     * The registry manager is ignored here, whereas the game looks up its damage types in it.
     */
    public class_8109(class_5455 registryManager) {
    }

    /**
     * Each call makes a new damage type holding just these tags.
     */
    private static class_1282 of(class_1297 attacker, List<class_6862<class_8110>> tags) {
        return new class_1282(new class_8110(tags), attacker);
    }

    public class_1282 method_48809() {
        return of(null, List.of());
    }

    public class_1282 method_48813() {
        return of(null, List.of(class_8103.field_42241, class_8103.field_42246));
    }

    public class_1282 method_48818(class_1297 attacker) {
        return of(attacker, List.of());
    }

    public class_1282 method_48827() {
        return of(null, List.of(class_8103.field_42241));
    }

    public class_1282 method_48830() {
        return of(null, List.of(class_8103.field_42241));
    }

    public class_1282 method_48831() {
        return of(null, List.of(class_8103.field_42241));
    }

    public class_1282 method_48802(class_1657 attacker) {
        return of(attacker, List.of());
    }

    public class_1282 method_48812(class_1309 attacker) {
        return of(attacker, List.of());
    }
}

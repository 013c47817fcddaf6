// Stand-in for Minecraft's LightningEntity (intermediary class_1538): unless cosmetic, strikes living entities within 3 blocks on its first tick; gone after 20.
package net.minecraft;

public class class_1538 extends class_1297 {
    private boolean cosmetic;

    public class_1538(class_1299<? extends class_1538> type, class_1937 world) {
        super(type, world);
    }

    public void method_29498(boolean cosmetic) {
        this.cosmetic = cosmetic;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (field_6012 == 1 && !cosmetic && method_73183() instanceof class_3218 sw) {
            for (class_1309 e : sw.method_8390(class_1309.class, new class_238(method_24515()).method_1014(3), class_1309::method_5805)) {
                e.method_64397(sw, sw.method_48963().method_48809(), 5.0F);
                e.method_5639(8);
            }
        }
        if (field_6012 >= 20) method_31472();
    }
}

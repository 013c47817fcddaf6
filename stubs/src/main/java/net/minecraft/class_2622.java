// Stand-in for Minecraft's BlockEntityUpdateS2CPacket (intermediary class_2622).
package net.minecraft;

public record class_2622() implements class_2596<Object> {
    public static class_2622 method_38585(class_2586 blockEntity) {
        return new class_2622();
    }
}

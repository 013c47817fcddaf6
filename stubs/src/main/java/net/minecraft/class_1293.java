// Stand-in for Minecraft's StatusEffectInstance (intermediary class_1293): effect, ticks left, amplifier.
package net.minecraft;

public class class_1293 {
    final class_6880<class_1291> type;
    int duration;
    final int amplifier;

    public class_1293(class_6880<class_1291> type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    /**
     * Drops ambient, showParticles and showIcon; Minecraft's instance keeps them.
     */
    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this(type, duration, amplifier);
    }

    public class_6880<class_1291> method_5579() {
        return type;
    }

    public int method_5584() {
        return duration;
    }

    public int method_5578() {
        return amplifier;
    }
}

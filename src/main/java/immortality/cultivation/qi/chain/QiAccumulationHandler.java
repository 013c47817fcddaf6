/*
 * Forms a singly linked chain: process applies this handler's calculate, then passes the result to
 * the next handler as its starting gain.
 */
package immortality.cultivation.qi.chain;

import immortality.cultivation.CultivationData;

import net.minecraft.class_3222;

public abstract class QiAccumulationHandler {
    protected QiAccumulationHandler next;

    public void setNext(QiAccumulationHandler next) {
        this.next = next;
    }

    public double process(CultivationData data, class_3222 player, double currentGain) {
        double updated = calculate(data, player, currentGain);
        // A null next marks the tail, and the tail's result becomes the value the head's process
        // returns.
        if (next != null) {
            return next.process(data, player, updated);
        }
        return updated;
    }

    protected abstract double calculate(CultivationData data, class_3222 player, double currentGain);
}

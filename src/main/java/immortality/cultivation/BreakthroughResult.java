/*
 * Pairs a breakthrough outcome with its chance and a text message.
 */
package immortality.cultivation;

import net.minecraft.class_2561;

public record BreakthroughResult(
    BreakthroughOutcome outcome,
    double chance,
    class_2561 message
) {
}

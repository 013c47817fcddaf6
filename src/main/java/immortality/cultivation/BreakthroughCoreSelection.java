/*
 * Records the beast core chosen for a breakthrough: its definition, the item stack, its inventory
 * slot, and whether one is required.
 */
package immortality.cultivation;

import immortality.beast.BeastCoreDefinition;

import net.minecraft.class_1799;

public record BreakthroughCoreSelection(
    BeastCoreDefinition definition,
    class_1799 stack,
    int slot,
    boolean required
) {
    /**
     * False when the definition is null, the stack is empty or the slot is negative, such as -1.
     */
    public boolean present() {
        return this.definition != null && !this.stack.method_7960() && this.slot >= 0;
    }
}

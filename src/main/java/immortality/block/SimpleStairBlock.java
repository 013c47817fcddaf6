/*
 * Stair block whose constructor only forwards the base state and properties to class_2510, adding
 * no behaviour.
 */
package immortality.block;

import net.minecraft.class_2510;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

public class SimpleStairBlock extends class_2510 {
    public SimpleStairBlock(class_2680 baseState, class_4970.class_2251 properties) {
        super(baseState, properties);
    }
}

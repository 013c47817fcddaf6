// Stand-in for Minecraft's NoiseRouter (intermediary class_6953), with the density functions the mod samples.
package net.minecraft;

public record class_6953(class_6910 comp_484, class_6910 comp_423, class_6910 comp_485, class_6910 comp_487) {
    public class_6953 method_41544(class_6910.class_6915 visitor) {
        return new class_6953(comp_484.method_40469(visitor), comp_423.method_40469(visitor), comp_485.method_40469(visitor), comp_487.method_40469(visitor));
    }
}

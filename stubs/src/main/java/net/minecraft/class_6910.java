// Stand-in for Minecraft's DensityFunction (intermediary class_6910): a value at each block position.
package net.minecraft;

public interface class_6910 {
    double method_40464(class_6912 pos);

    class_6910 method_40469(class_6915 visitor);

    default class_6910 method_40476() {
        return class_6916.node("squeeze", new double[0], null, this);
    }

    interface class_6912 {
        int blockX();

        int blockY();

        int blockZ();
    }

    record class_6914(int blockX, int blockY, int blockZ) implements class_6912 {
    }

    interface class_6915 {
        class_6910 apply(class_6910 function);

        default class_7270 method_42358(class_7270 noise) {
            return noise;
        }
    }

    // A noise and its sampler; one not yet bound to a world's seed samples as 0.
    record class_7270(class_6880<class_5216.class_5487> comp_662, class_5216 noise) {
        public class_7270(class_6880<class_5216.class_5487> noiseData) {
            this(noiseData, null);
        }

        public double method_42356(double x, double y, double z) {
            return noise == null ? 0 : noise.method_27406(x, y, z);
        }
    }
}

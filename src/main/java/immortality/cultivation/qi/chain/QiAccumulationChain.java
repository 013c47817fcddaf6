/*
 * Builds one fixed handler chain at class load and exposes a static entry that feeds a base gain
 * through it.
 */
package immortality.cultivation.qi.chain;

import immortality.cultivation.CultivationData;

import net.minecraft.class_3222;

public final class QiAccumulationChain {
    private static final QiAccumulationHandler HEAD;

    static {
        BiomeQiHandler biome = new BiomeQiHandler();
        MeditationMatHandler mat = new MeditationMatHandler();
        TechniqueQiHandler tech = new TechniqueQiHandler();
        BodyConstitutionQiHandler body = new BodyConstitutionQiHandler();

        // The order is biome, meditation, technique, then body, and each step adds a term. For
        // example, base 1.0 in the immortals' world while meditating, with zero technique and body
        // bonuses, yields 1.4.
        biome.setNext(mat);
        mat.setNext(tech);
        tech.setNext(body);

        HEAD = biome;
    }

    private QiAccumulationChain() {
    }

    public static double calculate(CultivationData data, class_3222 player, double baseGain) {
        return HEAD.process(data, player, baseGain);
    }
}

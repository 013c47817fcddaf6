/*
 * Registers an "immortalitydebug density x y z" command that samples terrain density at one block
 * position and sends the sender a single line of text. The command handler reads the three
 * integers and hands them to report. report binds the registry's density functions to the level's
 * seeded noise through a visitor. It then samples the three immortality functions and the router
 * outputs, rebuilds the terrain formula once by hand and once from combinators so their stages can
 * be compared, and ends with the class names behind the final density and the chunk generator.
 */
package immortality.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.Optional;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3754;
import net.minecraft.class_5321;
import net.minecraft.class_6910;
import net.minecraft.class_6916;
import net.minecraft.class_6953;
import net.minecraft.class_7138;
import net.minecraft.class_7157;
import net.minecraft.class_7924;

public final class DebugDensityCommand {
    /**
     * Private so the class is used only through its static register method.
     */
    private DebugDensityCommand() {
    }

    /**
     * Only the innermost z argument node has an executes handler, so a command typed without all
     * three integers is rejected by Brigadier as incomplete.
     */
    public static void register(
        CommandDispatcher<class_2168> dispatcher,
        class_7157 registryAccess,
        class_2170.class_5364 environment
    ) {
        dispatcher.register(
            class_2170.method_9247("immortalitydebug")
                .then(
                    class_2170.method_9247("density")
                        .then(
                            class_2170.method_9244("x", IntegerArgumentType.integer())
                                .then(
                                    class_2170.method_9244("y", IntegerArgumentType.integer())
                                        .then(
                                            class_2170.method_9244("z", IntegerArgumentType.integer())
                                                .executes(context -> {
                                                    // The integer arguments have no bounds, so negative
                                                    // values or values outside the world's height pass
                                                    // straight through to report.
                                                    int x = IntegerArgumentType.getInteger(context, "x");
                                                    int y = IntegerArgumentType.getInteger(context, "y");
                                                    int z = IntegerArgumentType.getInteger(context, "z");
                                                    report(context.getSource(), x, y, z);
                                                    // Returns a single success count whatever values
                                                    // report found, including NaN or missing entries.
                                                    return 1;
                                                })
                                        )
                                )
                        )
                )
        );
    }

    /**
     * Appends every value to one StringBuilder, with four decimals in the default locale (0.25
     * prints as 0.2500), and sends the whole result as one message.
     */
    private static void report(class_2168 source, int x, int y, int z) {
        class_3218 level = source.method_9225();
        // Every sample below, router and manual values included, is taken at this same point.
        class_6910.class_6914 pos = new class_6910.class_6914(x, y, z);
        // This random state feeds the seeder's noise lookups and also supplies the router sampled
        // further down.
        class_7138 randomState = level.method_14178().method_41248();

        // Visitor that leaves functions unchanged and binds each keyed noise
        // holder to the level's seeded noise instance.
        class_6910.class_6915 seeder = new class_6910.class_6915() {
            @Override
            public class_6910 apply(class_6910 fn) {
                // Functions pass through unchanged, so the visitor alters only noise holders.
                return fn;
            }

            @Override
            public class_6910.class_7270 method_42358(class_6910.class_7270 holder) {
                // A holder with no registry key is returned as it is; a keyed one is rebuilt with
                // the instance randomState gives for that key.
                var key = holder.comp_662().method_40230().orElse(null);
                if (key == null) return holder;
                return new class_6910.class_7270(holder.comp_662(), randomState.method_41558(key));
            }
        };

        // The same registry serves the three functions in the loop, the land gate and the end
        // noise below.
        class_2378<class_6910> registry = level.method_30349().method_30530(class_7924.field_41240);

        StringBuilder sb = new StringBuilder();
        sb.append("pos=(").append(x).append(',').append(y).append(',').append(z).append(") ");

        // Sample each immortality density function from the registry at this point.
        for (String id : new String[]{"island_field", "continent_gate", "land_gate"}) {
            // Each id is looked up in the immortality namespace, for example
            // immortality:island_field.
            var key = class_5321.method_29179(class_7924.field_41240,
                class_2960.method_60655("immortality", id));
            class_6910 fn = registry.method_29107(key);
            // A missing entry is reported as <missing> instead of failing, so the remaining ids
            // are still sampled.
            if (fn == null) {
                sb.append(id).append("=<missing> ");
            } else {
                // The function is mapped through seeder before it is evaluated, so its keyed
                // noises draw on the level's random state.
                double value = fn.method_40469(seeder).method_40464(pos);
                sb.append(id).append('=').append(String.format("%.4f", value)).append(' ');
            }
        }

        // Sample the level's noise router.
        class_6953 router = randomState.method_42370();
        // Router outputs are evaluated directly at pos, without being mapped through seeder.
        double continentalness = router.comp_484().method_40464(pos);
        double erosion = router.comp_423().method_40464(pos);
        double weirdness = router.comp_485().method_40464(pos);
        double finalDensity = router.comp_487().method_40464(pos);
        sb.append("continentalness=").append(String.format("%.4f", continentalness)).append(' ');
        sb.append("erosion=").append(String.format("%.4f", erosion)).append(' ');
        sb.append("weirdness=").append(String.format("%.4f", weirdness)).append(' ');
        sb.append("final_density=").append(String.format("%.4f", finalDensity));

        // Evaluate the expected terrain formula by hand, sampling both
        // gradients and the gate separately so each component can be checked.
        // An absent land gate (reported as <missing> above) samples as NaN, as the end noise does.
        class_6910 landGateFn = Optional.ofNullable(registry.method_29107(class_5321.method_29179(class_7924.field_41240,
            class_2960.method_60655("immortality", "land_gate")))).orElse(class_6916.method_40480(Double.NaN)).method_40469(seeder);
        // Unlike the land gate this lookup has no fallback function; a null result only turns the
        // manual end-noise value into NaN.
        class_6910 endNoiseFn = registry.method_29107(class_5321.method_29179(class_7924.field_41240,
            class_2960.method_60655("minecraft", "end/base_3d_noise")));
        // NaN spreads through the manual chain: innerSum and preSqueeze become NaN, Math.min and
        // Math.max return NaN, so manualFinal also prints NaN.
        double endNoiseValue = endNoiseFn == null
            ? Double.NaN
            : endNoiseFn.method_40469(seeder).method_40464(pos);
        class_6910 gradA = class_6916.method_40481(0, 55, -3.5, 0.0);
        class_6910 gradB = class_6916.method_40481(55, 128, 0.0, -3.5);
        double gradAValue = gradA.method_40464(pos);
        double gradBValue = gradB.method_40464(pos);
        // The lower of the two gradients is taken before the gate and end-noise terms are added.
        double minAB = Math.min(gradAValue, gradBValue);
        double landGateValue = landGateFn.method_40464(pos);
        // Example: minAB -1.0, land gate 0.5 and end noise 0.25 give -1.0 + 0.75 + 0.05 = -0.2,
        // then preSqueeze -0.128.
        double innerSum = minAB + (1.5 * landGateValue + 0.2 * endNoiseValue);
        double preSqueeze = 0.64 * innerSum;
        // Clamping to [-1, 1] keeps the cubic below inside its range; preSqueeze 1.6 becomes 1.0.
        double clamped = Math.max(-1.0, Math.min(1.0, preSqueeze));
        // x/2 - x³/24, so the clamped limits ±1.0 map to ±0.4583, and -0.128 maps to about
        // -0.0639.
        double manualSqueeze = clamped / 2.0 - clamped * clamped * clamped / 24.0;
        sb.append(" | gradA=").append(String.format("%.4f", gradAValue));
        sb.append(" gradB=").append(String.format("%.4f", gradBValue));
        sb.append(" endNoise=").append(String.format("%.4f", endNoiseValue));
        sb.append(" manualLandGate=").append(String.format("%.4f", landGateValue));
        sb.append(" manualPreSqueeze=").append(String.format("%.4f", preSqueeze));
        sb.append(" manualFinal=").append(String.format("%.4f", manualSqueeze));

        // Build the same chain from density function combinators and
        // evaluate each stage to compare it with the manual result.
        class_6910 apiInner = class_6916.method_40486(
            class_6916.method_40505(gradA, gradB),
            class_6916.method_40486(
                class_6916.method_40500(landGateFn, class_6916.method_40480(1.5)),
                class_6916.method_40500(
                    class_6916.method_40480(0.2),
                    endNoiseFn.method_40469(seeder)
                )
            )
        );
        // apiInner adds the same terms as innerSum, so any gap between apiInner and apiMul/0.64
        // can only come from the two wrappers applied here and on the next line.
        class_6910 apiBlend = class_6916.method_40512(apiInner);
        class_6910 apiInterp = class_6916.method_40483(apiBlend);
        // apiMul is meant to equal manualPreSqueeze whenever those wrappers return their input
        // unchanged.
        class_6910 apiMul = class_6916.method_40500(class_6916.method_40480(0.64), apiInterp);
        class_6910 apiSqueeze = apiMul.method_40476();
        double apiInnerValue = apiInner.method_40464(pos);
        double apiBlendValue = apiBlend.method_40464(pos);
        double apiInterpValue = apiInterp.method_40464(pos);
        double apiMulValue = apiMul.method_40464(pos);
        // Each stage is evaluated on its own at pos, so the first printed value that differs from
        // its manual counterpart locates the divergence.
        double apiSqueezeValue = apiSqueeze.method_40464(pos);
        sb.append(" | apiInner=").append(String.format("%.4f", apiInnerValue));
        sb.append(" apiBlend=").append(String.format("%.4f", apiBlendValue));
        sb.append(" apiInterp=").append(String.format("%.4f", apiInterpValue));
        sb.append(" apiMul=").append(String.format("%.4f", apiMulValue));
        sb.append(" apiSqueeze=").append(String.format("%.4f", apiSqueezeValue));

        // Class names show which implementations sit behind the router's final density and the
        // generator, which the sampled values alone cannot.
        sb.append(" | finalDensityClass=").append(router.comp_487().getClass().getName());

        var generator = level.method_14178().method_12129();
        sb.append(" generatorClass=").append(generator.getClass().getName());
        if (generator instanceof class_3754 noiseGen) {
            sb.append(" settingsKey=")
                .append(noiseGen.method_41541().method_40230()
                    .map(k -> k.method_29177().toString())
                    .orElse("<none>"));
        }

        String msg = sb.toString();
        // The message is finished before the supplier is created, so the lambda only captures a
        // complete string.
        source.method_9226(() -> class_2561.method_43470(msg), false);
    }
}

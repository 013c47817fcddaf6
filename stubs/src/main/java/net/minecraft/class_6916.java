// Stand-in for Minecraft's DensityFunctionTypes (intermediary class_6916), and the reader of density function JSON.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Set;
import java.util.function.Function;

public final class class_6916 {
    private static final Set<String> UNARY = Set.of("squeeze", "interpolated", "blend_density");

    public static class_6910 method_40480(double value) {
        return node("constant", new double[]{value}, null);
    }

    public static class_6910 method_40481(int fromY, int toY, double fromValue, double toValue) {
        return node("y_clamped_gradient", new double[]{fromY, toY, fromValue, toValue}, null);
    }

    public static class_6910 method_40483(class_6910 input) {
        return node("interpolated", new double[0], null, input);
    }

    public static class_6910 method_40512(class_6910 input) {
        return node("blend_density", new double[0], null, input);
    }

    public static class_6910 method_40486(class_6910 a, class_6910 b) {
        return node("add", new double[0], null, a, b);
    }

    public static class_6910 method_40500(class_6910 a, class_6910 b) {
        return node("mul", new double[0], null, a, b);
    }

    public static class_6910 method_40505(class_6910 a, class_6910 b) {
        return node("min", new double[0], null, a, b);
    }

    static class_6910 node(String type, double[] constants, class_6910.class_7270 noise, class_6910... inputs) {
        return new Node(type, constants, noise, inputs);
    }

    // Reads vanilla's JSON shape of the types the mod's data uses: numbers are constants, strings are references
    // resolved by refs.
    public static class_6910 parse(JsonElement json, Function<class_2960, class_6910> refs) {
        if (json.isJsonPrimitive()) {
            return json.getAsJsonPrimitive().isNumber() ? method_40480(json.getAsDouble()) : refs.apply(class_2960.method_60654(json.getAsString()));
        }
        JsonObject o = json.getAsJsonObject();
        String type = class_2960.method_60654(o.get("type").getAsString()).method_12832();
        switch (type) {
            case "y_clamped_gradient":
                return method_40481(o.get("from_y").getAsInt(), o.get("to_y").getAsInt(), o.get("from_value").getAsDouble(), o.get("to_value").getAsDouble());
            case "noise":
                class_2960 id = class_2960.method_60654(o.get("noise").getAsString());
                return node("noise", new double[]{o.get("xz_scale").getAsDouble(), o.get("y_scale").getAsDouble()},
                        new class_6910.class_7270(new class_6880<>(new class_5216.class_5487(), class_5321.method_29179(class_7924.field_41244, id))));
            case "old_blended_noise":
                // Like vanilla's registered one, it keeps a sampler of seed 0 that no world rebinds.
                double xz = o.get("xz_scale").getAsDouble() * 684.412 / o.get("xz_factor").getAsDouble();
                return node("noise", new double[]{xz, o.get("y_scale").getAsDouble() * 684.412 / o.get("y_factor").getAsDouble()},
                        new class_6910.class_7270(new class_6880<>(new class_5216.class_5487(), null), new class_5216(0)));
            case "clamp":
                return node(type, new double[]{o.get("min").getAsDouble(), o.get("max").getAsDouble()}, null, parse(o.get("input"), refs));
            case "add", "mul", "min":
                return node(type, new double[0], null, parse(o.get("argument1"), refs), parse(o.get("argument2"), refs));
            default:
                // Any other type throws here, while vanilla's codec reads many more, such as
                // spline and range_choice.
                if (!UNARY.contains(type)) throw new IllegalArgumentException("Unknown density function type " + type);
                return node(type, new double[0], null, parse(o.get("argument"), refs));
        }
    }

    // One density function: its type, constants, noise and inputs. Interpolation and blending pass their input through.
    private record Node(String type, double[] constants, class_6910.class_7270 noise, class_6910[] inputs) implements class_6910 {
        public double method_40464(class_6910.class_6912 pos) {
            switch (type) {
                case "constant":
                    return constants[0];
                case "y_clamped_gradient":
                    double t = Math.max(0, Math.min(1, (pos.blockY() - constants[0]) / (constants[1] - constants[0])));
                    return constants[2] + t * (constants[3] - constants[2]);
                case "noise":
                    return noise.method_42356(pos.blockX() * constants[0], pos.blockY() * constants[1], pos.blockZ() * constants[0]);
                default:
            }
            double a = inputs[0].method_40464(pos);
            switch (type) {
                case "add":
                    return a + inputs[1].method_40464(pos);
                case "mul":
                    return a == 0 ? 0 : a * inputs[1].method_40464(pos);
                case "min":
                    return Math.min(a, inputs[1].method_40464(pos));
                case "clamp":
                    return Math.max(constants[0], Math.min(constants[1], a));
                case "squeeze":
                    double c = Math.max(-1, Math.min(1, a));
                    return c / 2 - c * c * c / 24;
                default:
                    return a;
            }
        }

        public class_6910 method_40469(class_6910.class_6915 visitor) {
            class_6910[] mapped = new class_6910[inputs.length];
            for (int i = 0; i < inputs.length; i++) mapped[i] = inputs[i].method_40469(visitor);
            return visitor.apply(new Node(type, constants, noise == null ? null : visitor.method_42358(noise), mapped));
        }
    }
}

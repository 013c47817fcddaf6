// Stand-in for Minecraft's AbstractBlock (intermediary class_4970), its Settings (class_2251) and state base (class_4971).
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.List;
import java.util.function.Function;

public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    // Settings are not serialised: decoding makes the block with fresh settings.
    protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) {
        return MapCodec.of(json -> factory.apply(class_2251.method_9637()), (block, json) -> {});
    }

    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return new class_265(List.of(new class_238(0, 0, 0, 1, 1, 1)));
    }

    protected void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity, class_10774 handler, boolean checkEffects) {
    }

    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    // Only what the stand-in reads is kept (air, liquid, collision); registryKey and strength only chain.
    public static class class_2251 {
        boolean collidable = true, air, liquid;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_63500(class_5321<class_2248> key) {
            return this;
        }

        public class_2251 method_9632(float strength) {
            return this;
        }

        /**
         * Minecraft also marks the block not opaque here; this stub keeps only the collision flag.
         */
        public class_2251 method_9634() {
            collidable = false;
            return this;
        }

        public class_2251 method_26250() {
            air = true;
            return this;
        }

        public class_2251 method_51177() {
            liquid = true;
            return this;
        }
    }

    public abstract static class class_4971 {
        private final class_2248 block;

        protected class_4971(class_2248 block) {
            this.block = block;
        }

        public class_2248 method_26204() {
            return block;
        }

        public boolean method_26215() {
            return block.settings.air;
        }

        public boolean method_27852(class_2248 block) {
            return this.block == block;
        }

        // Solid: a block that is neither air nor liquid and that entities collide with.
        public boolean method_51367() {
            return !block.settings.air && !block.settings.liquid && block.settings.collidable;
        }

        public class_1269 method_55781(class_1937 world, class_1657 player, class_3965 hit) {
            return block.method_55766((class_2680) this, world, hit.method_17777(), player, hit);
        }
    }
}

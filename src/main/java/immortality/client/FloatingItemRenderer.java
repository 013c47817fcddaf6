/*
 * Draws a block entity's item floating and spinning above the block. Rendering runs in two steps:
 * method_74331 copies the animation age and a freshly resolved item state into the shared
 * FloatingItemRenderState, and method_3569 reads only that state to draw. The drawing step reads
 * the item state's layers through mixin accessors, then submits and flushes each layer's quads one
 * by one under a pose that bobs and turns with the age.
 */
package immortality.client;

import immortality.client.mixin.ItemStackRenderStateMixin;
import immortality.client.mixin.LayerRenderStateMixin;

import java.util.List;
import java.util.function.Function;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10442;
import net.minecraft.class_10444;
import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_12075;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5614;
import net.minecraft.class_777;
import net.minecraft.class_7833;
import net.minecraft.class_804;
import net.minecraft.class_811;
import net.minecraft.class_827;
import net.minecraft.class_918;

/**
 * Block entity renderer for floating item display.
 * Renders item with rotation and hovering animation.
 */
@Environment(EnvType.CLIENT)
public class FloatingItemRenderer<T extends class_2586> implements class_827<T, FloatingItemRenderState> {
    /**
     * Resolves an item stack into layered render data, taken from the renderer context.
     */
    private final class_10442 itemModelResolver;
    /**
     * Supplied by the caller to choose which stack each block entity shows.
     */
    private final Function<T, class_1799> itemGetter;

    /**
     * One renderer can serve any block entity type, given a getter that maps it to its stack.
     */
    public FloatingItemRenderer(class_5614.class_5615 context, Function<T, class_1799> itemGetter) {
        this.itemModelResolver = context.comp_4536();
        this.itemGetter = itemGetter;
    }

    @Override
    public FloatingItemRenderState method_74335() {
        return new FloatingItemRenderState();
    }

    /**
     * Runs before drawing. The item state is cleared each time, so a stack that becomes empty
     * leaves no stale layers, and method_3569 then returns at its empty check.
     */
    @Override
    public void method_74331(T entity, FloatingItemRenderState state, float partialTick, class_243 cameraPos,
            class_11683.class_11792 overlay) {
        class_827.super.method_74331(entity, state, partialTick, cameraPos, overlay);
        
        // Animation age from world time plus partial tick
        state.age = 0.0F;
        // With no world, age stays 0, so the item sits at height 1.2 with no rotation.
        if (entity.method_10997() != null) {
            state.age = entity.method_10997().method_75260() + partialTick;
        }
        
        // Update item render state
        state.itemState.method_65605();
        class_1799 stack = this.itemGetter.apply(entity);
        // An empty stack skips resolution and leaves the state cleared.
        if (!stack.method_7960()) {
            this.itemModelResolver.method_65598(state.itemState, stack, class_811.field_4319, entity.method_10997(), null, 0);
        }
    }

    @Override
    public void method_3569(FloatingItemRenderState state, class_4587 poseStack, class_11659 collector,
            class_12075 cameraState) {
        // Nothing to draw for an empty item state
        if (state.itemState.method_65606()) return;

        class_310 mc = class_310.method_1551();
        // Drawing needs the client instance and a loaded world, and skips quietly without either.
        if (mc == null || mc.field_1687 == null) return;

        // Access private fields in ItemStackRenderState via Mixin
        ItemStackRenderStateMixin stateMixin = (ItemStackRenderStateMixin) (Object) state.itemState;
        int activeCount = stateMixin.immortality_getActiveLayerCount();
        class_10444.class_10446[] allLayers = stateMixin.immortality_getLayers();

        // Returns before the outer push, so the pose stack stays balanced on this exit.
        if (allLayers == null || activeCount <= 0) return;

        // Matched by the pop at the end, so the hover and spin do not reach later renderers.
        poseStack.method_22903();
        
        // Floating and rotating animation
        float hover = (float) Math.sin(state.age * 0.1F) * 0.05F + 1.2F;
        // The 0.5 offsets centre the item on the block. The height is 1.2 at age 0 and swings
        // between 1.15 and 1.25, one cycle about every 63 ticks (2π / 0.1).
        poseStack.method_46416(0.5F, hover, 0.5F);
        
        // 2.5 degrees per tick, so one full turn takes 144 ticks.
        float angle = state.age * 2.5F;
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(angle));
        
        // Immediate buffer source, flushed per layer
        class_4597.class_4598 bufferSource = mc.method_22940().method_23000();
        
        // Bounded by both the active count and the array length, so a count larger than the array
        // cannot index past its end.
        for (int i = 0; i < activeCount && i < allLayers.length; i++) {
            class_10444.class_10446 layer = allLayers[i];
            if (layer == null) continue;
            
            LayerRenderStateMixin layerMixin = (LayerRenderStateMixin) (Object) layer;
            
            // Get the render type for this layer
            class_1921 renderType = layerMixin.immortality_getRenderType();
            if (renderType == null) continue;
            
            // Get quad list from layer
            List<class_777> quads = layer.method_67997();
            if (quads.isEmpty()) continue;
            
            // Get foil type and tint layers
            class_10444.class_10445 foilType = layerMixin.immortality_getFoilType();
            // Layers without a foil type fall back to a default value.
            if (foilType == null) foilType = class_10444.class_10445.field_55341;
            
            int[] tints = layerMixin.immortality_getTintLayers();
            // Falls back to a single -1 tint entry.
            if (tints == null) tints = new int[]{-1};
            
            // The per-layer push keeps one layer's transform from carrying over into the next.
            poseStack.method_22903();
            
            // Apply layer's transform
            class_804 transform = layerMixin.immortality_getTransform();
            if (transform != null) {
                transform.method_23075(false, poseStack.method_23760());
            }
            
            // Use item rendering utility
            class_918.method_62476(
                class_811.field_4319,
                poseStack,
                bufferSource,
                15728880,
                class_4608.field_21444,
                tints,
                quads,
                renderType,
                foilType
            );
            
            // Force flush to draw this specific type immediately
            bufferSource.method_22994(renderType);
            
            poseStack.method_22909();
        }
        
        poseStack.method_22909();
    }
}

/*
 * Registers the client-side pieces of the mod at start-up. Each of the eight custom entities gets
 * a renderer and a model layer. The two jade block entities get a floating-item renderer, and two
 * server payloads get receivers that open screens. The cultivation receiver can also rebuild a
 * cultivation screen that is already open, so a sync that names no screen still refreshes what the
 * player sees.
 */
package immortality.client;

import immortality.Immortality;
import immortality.block.entity.JadeInfusionAltarBlockEntity;
import immortality.block.entity.JadePedestalBlockEntity;
import immortality.client.entity.model.CorruptedTribulationSpiritModel;
import immortality.client.entity.model.FlameSalamanderModel;
import immortality.client.entity.model.FrostFoxModel;
import immortality.client.entity.model.ImmortalRemnantSoulModel;
import immortality.client.entity.model.JadeAutomatonModel;
import immortality.client.entity.model.SpiritBeastModel;
import immortality.client.entity.model.TribulationLordModel;
import immortality.client.entity.model.VoidBeastModel;
import immortality.client.entity.renderer.CorruptedTribulationSpiritRenderer;
import immortality.client.entity.renderer.FlameSalamanderRenderer;
import immortality.client.entity.renderer.FrostFoxRenderer;
import immortality.client.entity.renderer.ImmortalRemnantSoulRenderer;
import immortality.client.entity.renderer.JadeAutomatonRenderer;
import immortality.client.entity.renderer.SpiritBeastRenderer;
import immortality.client.entity.renderer.TribulationLordRenderer;
import immortality.client.entity.renderer.VoidBeastRenderer;
import immortality.client.screen.CultivationScreen;
import immortality.client.screen.TalismanDrawingScreen;
import immortality.network.CultivationSyncPayload;
import immortality.network.TalismanDrawingScreenPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_5616;

@Environment(EnvType.CLIENT)
public class ImmortalityClient implements ClientModInitializer {
    /**
     * Every call below only hands a factory or handler to a Fabric or game registry, so nothing is
     * drawn or built here; the payload handlers run later, each time their payload arrives.
     */
    @Override
    public void onInitializeClient() {
        // Each entity type takes its renderer's constructor as the factory; the eight types here
        // are the same eight whose model layers are registered below.
        EntityRendererRegistry.register(Immortality.TRIBULATION_LORD, TribulationLordRenderer::new);
        EntityRendererRegistry.register(Immortality.SPIRIT_BEAST, SpiritBeastRenderer::new);
        EntityRendererRegistry.register(Immortality.IMMORTAL_REMNANT_SOUL, ImmortalRemnantSoulRenderer::new);
        EntityRendererRegistry.register(Immortality.JADE_AUTOMATON, JadeAutomatonRenderer::new);
        EntityRendererRegistry.register(Immortality.VOID_BEAST, VoidBeastRenderer::new);
        EntityRendererRegistry.register(Immortality.CORRUPTED_TRIBULATION_SPIRIT, CorruptedTribulationSpiritRenderer::new);
        EntityRendererRegistry.register(Immortality.FLAME_SALAMANDER, FlameSalamanderRenderer::new);
        EntityRendererRegistry.register(Immortality.FROST_FOX, FrostFoxRenderer::new);

        // Pairs each model's layer id with its createBodyLayer, which supplies the named part tree
        // and texture size that the model's constructor then looks up part by part.
        EntityModelLayerRegistry.registerModelLayer(TribulationLordModel.LAYER_LOCATION, TribulationLordModel::createBodyLayer);
        EntityModelLayerRegistry.registerModelLayer(SpiritBeastModel.LAYER_LOCATION, SpiritBeastModel::createBodyLayer);
        EntityModelLayerRegistry.registerModelLayer(ImmortalRemnantSoulModel.LAYER_LOCATION, ImmortalRemnantSoulModel::createBodyLayer);
        EntityModelLayerRegistry.registerModelLayer(JadeAutomatonModel.LAYER_LOCATION, JadeAutomatonModel::createBodyLayer);
        EntityModelLayerRegistry.registerModelLayer(VoidBeastModel.LAYER_LOCATION, VoidBeastModel::createBodyLayer);
        EntityModelLayerRegistry.registerModelLayer(CorruptedTribulationSpiritModel.LAYER_LOCATION, CorruptedTribulationSpiritModel::createBodyLayer);
        EntityModelLayerRegistry.registerModelLayer(FlameSalamanderModel.LAYER_LOCATION, FlameSalamanderModel::createBodyLayer);
        EntityModelLayerRegistry.registerModelLayer(FrostFoxModel.LAYER_LOCATION, FrostFoxModel::createBodyLayer);

        // Both block entity types use the same renderer class; they differ only in the getter
        // passed in, which supplies the item to draw.
        class_5616.method_32144(Immortality.JADE_PEDESTAL_ENTITY, context -> new FloatingItemRenderer<>(context, JadePedestalBlockEntity::getItem));
        class_5616.method_32144(Immortality.JADE_INFUSION_ALTAR_ENTITY, context -> new FloatingItemRenderer<>(context, JadeInfusionAltarBlockEntity::getItem));

        // Opens the talisman drawing screen with the brush multiplier the server sent, replacing
        // whatever screen was open.
        ClientPlayNetworking.registerGlobalReceiver(TalismanDrawingScreenPayload.ID,
            (payload, context) -> context.client().method_1507(new TalismanDrawingScreen(payload.brushMultiplier())));
        // A sync naming no screen redraws an open cultivation screen with the new data.
        ClientPlayNetworking.registerGlobalReceiver(CultivationSyncPayload.ID, (payload, context) -> {
            // With screen "" and a "research" screen open, kind becomes "research" and that screen
            // is rebuilt; with screen "" and any other screen or none, kind stays "" and nothing
            // opens; a non-empty screen such as "manual" always opens that kind.
            String kind = payload.screen().isEmpty() && context.client().field_1755 instanceof CultivationScreen open
                ? open.kind : payload.screen();
            // A new screen is built each time because a cultivation screen fixes its lines in its
            // constructor and never updates them afterwards.
            if (!kind.isEmpty()) {
                context.client().method_1507(new CultivationScreen(kind, payload.data()));
            }
        });
    }
}

/*
 * Each static field below registers one piece of content when the class loads, through a private
 * helper that builds a registry key from id(), puts that key into the object's settings,
 * constructs the object and registers it. Initializers run in source order, so a field may only
 * read fields declared above it; JADE_STAIRS reads JADE_PLANKS and THUNDER_LIGHTNING_ORE_ITEM
 * reads what block() registered for the ore. onInitialize then wires the runtime behaviour that
 * needs the registered objects: default attributes, spawn placement, network payloads, commands,
 * loot changes, structure linking, per-world tick managers and the death hook.
 */
package immortality;

import immortality.beast.BeastCoreDropService;
import immortality.block.FormationCoreBlock;
import immortality.block.FormationFlagBlock;
import immortality.block.ImmortalPortalBlock;
import immortality.block.JadeInfusionAltarBlock;
import immortality.block.JadePedestalBlock;
import immortality.block.MeditationMatBlock;
import immortality.block.SimpleStairBlock;
import immortality.block.entity.FormationCoreBlockEntity;
import immortality.block.entity.FormationFlagBlockEntity;
import immortality.block.entity.JadeInfusionAltarBlockEntity;
import immortality.block.entity.JadePedestalBlockEntity;
import immortality.command.CultivationCommands;
import immortality.command.DebugDensityCommand;
import immortality.cultivation.CultivationManager;
import immortality.entity.CorruptedTribulationSpiritEntity;
import immortality.entity.FlameSalamanderEntity;
import immortality.entity.FrostFoxEntity;
import immortality.entity.ImmortalRemnantSoulEntity;
import immortality.entity.JadeAutomatonEntity;
import immortality.entity.SpiritBeastEntity;
import immortality.entity.TribulationLordEntity;
import immortality.entity.VoidBeastEntity;
import immortality.item.AncientJadeSlipItem;
import immortality.item.CalligraphyBrushItem;
import immortality.item.CelestialDaoCodexItem;
import immortality.item.CelestialDewItem;
import immortality.item.DaoIntentStoneItem;
import immortality.item.FormationCompassComponent;
import immortality.item.SpiritualBlueprintComponent;
import immortality.item.WrittenTalismanItem;
import immortality.loot.LootTableModifier;
import immortality.manual.ManualItem;
import immortality.network.TalismanCraftActionPayload;
import immortality.network.TalismanDrawingScreenPayload;
import immortality.worldgen.ImmortalPressureManager;
import immortality.worldgen.SpatialStormManager;
import immortality.worldgen.feature.AncientPagodaFeature;
import immortality.worldgen.feature.BrokenGuardianFormationFeature;
import immortality.worldgen.feature.PedestalShrineFeature;
import immortality.worldgen.feature.RuinedDaoShrineFeature;
import immortality.worldgen.feature.RuinedSovereignPalaceFeature;
import immortality.worldgen.feature.SpiritVeinGrottoFeature;
import immortality.worldgen.feature.TombOfAncientGodFeature;
import immortality.worldgen.structure.FeatureStructure;
import immortality.worldgen.structure.FeatureStructurePiece;
import immortality.worldgen.structure.StructureLinker;

import com.mojang.serialization.Codec;

import java.util.Set;
import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2540;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_3773;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7151;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9139;
import net.minecraft.class_9169;
import net.minecraft.class_9331;

/**
 * Main entrypoint. Every block, item, block entity type, entity type, component, feature and
 * structure type of the mod is registered by the static fields below, in this order (blocks
 * before the items and block entity types that use them); onInitialize adds attributes, spawn
 * rules, payloads, commands and event hooks.
 */
public final class Immortality implements ModInitializer {
    /**
     * Every registration in this class takes its name from here, so all content shares the
     * "immortality" namespace; id("jade_block") gives immortality:jade_block.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655("immortality", path);
    }

    // Components
    public static final class_9331<SpiritualBlueprintComponent> SPIRITUAL_BLUEPRINT = component("spiritual_blueprint", SpiritualBlueprintComponent.CODEC, SpiritualBlueprintComponent.STREAM_CODEC);
    /**
     * Both components carry two codecs from component(): one for saved data and one for network
     * sync, so a component value survives saving and reaches clients.
     */
    public static final class_9331<FormationCompassComponent> FORMATION_COMPASS_DATA = component("formation_compass", FormationCompassComponent.CODEC, FormationCompassComponent.STREAM_CODEC);

    // Blocks (each with its block item)
    public static final class_2248 JADE_BLOCK = block("jade_block", class_2248::new, settings(3.0F));
    public static final class_2248 JADE_PLANKS = block("jade_planks", class_2248::new, settings(2.0F));
    public static final class_2248 JADE_SLAB = block("jade_slab", class_2248::new, settings(2.0F));
    /**
     * The stair factory reads JADE_PLANKS.method_9564() inside block(), while this field is being
     * initialized, so JADE_PLANKS must stay declared above it or it would still be null here.
     */
    public static final class_2248 JADE_STAIRS = block("jade_stairs", s -> new SimpleStairBlock(JADE_PLANKS.method_9564(), s), settings(2.0F));
    public static final class_2248 JADE_FENCE = block("jade_fence", class_2248::new, settings(2.0F));
    public static final class_2248 ANCIENT_SOVEREIGN_BRICK = block("ancient_sovereign_brick", class_2248::new, settings(3.0F));
    public static final class_2248 IMMORTAL_BONE_BLOCK = block("immortal_bone_block", class_2248::new, settings(2.0F));
    public static final class_2248 RUINED_FORMATION_PILLAR = block("ruined_formation_pillar", class_2248::new, settings(3.0F));
    public static final class_2248 ENLIGHTENMENT_ALTAR = block("enlightenment_altar", class_2248::new, settings(3.0F));
    public static final class_2248 SPIRIT_STONE = block("spirit_stone", class_2248::new, settings(2.0F));
    public static final class_2248 THUNDER_LIGHTNING_ORE = block("thunder_lightning_ore", class_2248::new, settings(3.0F));
    public static final class_2248 MEDITATION_MAT = block("meditation_mat", MeditationMatBlock::new, settings(0.5F));
    /**
     * The only block whose settings get a negative strength and the extra method_9634 call; every
     * other block uses settings() unchanged.
     */
    public static final class_2248 IMMORTAL_PORTAL = block("immortal_portal", ImmortalPortalBlock::new, settings(-1.0F).method_9634());
    public static final class_2248 FORMATION_CORE = block("formation_core", FormationCoreBlock::new, settings(3.0F));
    public static final class_2248 JADE_INFUSION_ALTAR = block("jade_infusion_altar", JadeInfusionAltarBlock::new, settings(3.0F));
    public static final class_2248 JADE_PEDESTAL = block("jade_pedestal", JadePedestalBlock::new, settings(3.0F));
    /**
     * Both flag variants use the same block class and share the single FORMATION_FLAG_ENTITY type
     * declared below.
     */
    public static final class_2248 JADE_FLAG = block("jade_flag", FormationFlagBlock::new, settings(1.0F));
    public static final class_2248 BAMBOO_FLAG = block("bamboo_flag", FormationFlagBlock::new, settings(1.0F));
    /**
     * method_8389 returns the block item only because block() stored it in class_1792.field_8003,
     * so this line must come after THUNDER_LIGHTNING_ORE.
     */
    public static final class_1792 THUNDER_LIGHTNING_ORE_ITEM = THUNDER_LIGHTNING_ORE.method_8389();

    // Block entity types
    public static final class_2591<FormationCoreBlockEntity> FORMATION_CORE_ENTITY = blockEntity("formation_core", FormationCoreBlockEntity::new, FORMATION_CORE);
    /**
     * Any block that should carry a block entity of this type has to appear in this list; here
     * both flag blocks do.
     */
    public static final class_2591<FormationFlagBlockEntity> FORMATION_FLAG_ENTITY = blockEntity("formation_flag", FormationFlagBlockEntity::new, JADE_FLAG, BAMBOO_FLAG);
    public static final class_2591<JadePedestalBlockEntity> JADE_PEDESTAL_ENTITY = blockEntity("jade_pedestal", JadePedestalBlockEntity::new, JADE_PEDESTAL);
    public static final class_2591<JadeInfusionAltarBlockEntity> JADE_INFUSION_ALTAR_ENTITY = blockEntity("jade_infusion_altar", JadeInfusionAltarBlockEntity::new, JADE_INFUSION_ALTAR);

    // Materials, cores, pills and runes
    public static final class_1792 IMMORTALS_JADE = item("immortals_jade");
    /**
     * Plain items with no behaviour of their own, each made by item(String) with default item
     * settings.
     */
    public static final class_1792 SPIRIT_GRASS = item("spirit_grass");
    public static final class_1792 HEAVENLY_IRON = item("heavenly_iron");
    public static final class_1792 PHOENIX_FEATHER = item("phoenix_feather");
    public static final class_1792 DRAGON_VEIN_STONE = item("dragon_vein_stone");
    public static final class_1792 SPIRIT_VEIN_MARROW = item("spirit_vein_marrow");
    public static final class_1792 VOID_RIFT_CRYSTAL = item("void_rift_crystal");
    public static final class_1792 THUNDER_INTENT_CRYSTAL = item("thunder_intent_crystal");
    public static final class_1792 IMMORTAL_SOUL_SHARD = item("immortal_soul_shard");
    public static final class_1792 ANCIENT_GOD_BLOOD = item("ancient_god_blood");
    public static final class_1792 DEATH_INTENT_RELIC = item("death_intent_relic");
    public static final class_1792 SHATTERED_CELESTIAL_MIRROR = item("shattered_celestial_mirror");
    public static final class_1792 SHATTERED_SOVEREIGN_SPEAR = item("shattered_sovereign_spear");
    public static final class_1792 SHATTERED_DAO_BELL = item("shattered_dao_bell");
    public static final class_1792 SCORCHED_DAO_WOOD = item("scorched_dao_wood");
    public static final class_1792 INFUSED_TALISMAN_PAPER = item("infused_talisman_paper");
    public static final class_1792 FORMATION_COMPASS = item("formation_compass");
    public static final class_1792 SPIRIT_BEAST_CORE = item("spirit_beast_core");
    public static final class_1792 FLAME_BEAST_CORE = item("flame_beast_core");
    public static final class_1792 EARTH_BEAST_CORE = item("earth_beast_core");
    public static final class_1792 LIGHTNING_BEAST_CORE = item("lightning_beast_core");
    public static final class_1792 FROST_BEAST_CORE = item("frost_beast_core");
    public static final class_1792 FOUNDATION_PILL = item("foundation_pill");
    public static final class_1792 GOLDEN_CORE_PILL = item("golden_core_pill");
    public static final class_1792 SPIRIT_CONVERGENCE_RUNE = item("spirit_convergence_rune");
    public static final class_1792 TAIJI_SHIELD_RUNE = item("taiji_shield_rune");
    public static final class_1792 MIRAGE_CONCEALMENT_RUNE = item("mirage_concealment_rune");
    public static final class_1792 SWORD_FOREST_RUNE = item("sword_forest_rune");
    public static final class_1792 HEAVENLY_LIGHTNING_RUNE = item("heavenly_lightning_rune");
    public static final class_1792 FROST_DOMAIN_RUNE = item("frost_domain_rune");
    public static final class_1792 LIFE_SPRING_RUNE = item("life_spring_rune");
    public static final class_1792 GRAVITY_SUPPRESSION_RUNE = item("gravity_suppression_rune");
    public static final class_1792 FLAME_LOTUS_RUNE = item("flame_lotus_rune");
    public static final class_1792 QI_SEALING_RUNE = item("qi_sealing_rune");

    // Items with behaviour
    public static final class_1792 ANCIENT_JADE_SLIP = item("ancient_jade_slip", AncientJadeSlipItem::new);
    public static final class_1792 CELESTIAL_DAO_CODEX = item("celestial_dao_codex", CelestialDaoCodexItem::new);
    public static final class_1792 CELESTIAL_DEW = item("celestial_dew", CelestialDewItem::new);
    /**
     * One item class serves all six intent stones; only the IntentType passed in differs.
     */
    public static final class_1792 SWORD_INTENT_STONE = item("sword_intent_stone", s -> new DaoIntentStoneItem(DaoIntentStoneItem.IntentType.SWORD, s));
    public static final class_1792 THUNDER_INTENT_STONE = item("thunder_intent_stone", s -> new DaoIntentStoneItem(DaoIntentStoneItem.IntentType.THUNDER, s));
    public static final class_1792 FIRE_INTENT_STONE = item("fire_intent_stone", s -> new DaoIntentStoneItem(DaoIntentStoneItem.IntentType.FIRE, s));
    public static final class_1792 FROST_INTENT_STONE = item("frost_intent_stone", s -> new DaoIntentStoneItem(DaoIntentStoneItem.IntentType.FROST, s));
    public static final class_1792 LIFE_INTENT_STONE = item("life_intent_stone", s -> new DaoIntentStoneItem(DaoIntentStoneItem.IntentType.LIFE, s));
    public static final class_1792 DEATH_INTENT_STONE = item("death_intent_stone", s -> new DaoIntentStoneItem(DaoIntentStoneItem.IntentType.DEATH, s));
    public static final class_1792 CALLIGRAPHY_BRUSH = item("calligraphy_brush", s -> new CalligraphyBrushItem(1.0F, 64, s));
    public static final class_1792 WRITTEN_TALISMAN = item("written_talisman", WrittenTalismanItem::new);
    /** Found in loot with no blueprint, so it invokes lightning at strength 1.0. */
    public static final class_1792 LIGHTNING_TALISMAN = item("lightning_talisman", WrittenTalismanItem::new);
    /**
     * The registered name gets a "_manual" suffix while ManualItem receives the bare id, so this
     * item is immortality:stone_body_manual and its manual id is "stone_body".
     */
    public static final class_1792 STONE_BODY_MANUAL = manual("stone_body");
    public static final class_1792 WANDERING_CLOUD_MANUAL = manual("wandering_cloud");
    public static final class_1792 CRIMSON_FLAME_MANUAL = manual("crimson_flame");
    public static final class_1792 NINE_DRAGONS_MANUAL = manual("nine_dragons");
    public static final class_1792 OMNISCIENCE_MANUAL = manual("omniscience");

    // Entity types
    public static final class_1299<TribulationLordEntity> TRIBULATION_LORD = entity("tribulation_lord", TribulationLordEntity::new, 1.4F, 3.2F);
    public static final class_1299<SpiritBeastEntity> SPIRIT_BEAST = entity("spirit_beast", SpiritBeastEntity::new, 1.0F, 1.2F);
    public static final class_1299<ImmortalRemnantSoulEntity> IMMORTAL_REMNANT_SOUL = entity("immortal_remnant_soul", ImmortalRemnantSoulEntity::new, 0.6F, 1.95F);
    public static final class_1299<JadeAutomatonEntity> JADE_AUTOMATON = entity("jade_automaton", JadeAutomatonEntity::new, 1.4F, 2.7F);
    public static final class_1299<VoidBeastEntity> VOID_BEAST = entity("void_beast", VoidBeastEntity::new, 1.0F, 1.2F);
    public static final class_1299<CorruptedTribulationSpiritEntity> CORRUPTED_TRIBULATION_SPIRIT = entity("corrupted_tribulation_spirit", CorruptedTribulationSpiritEntity::new, 0.8F, 2.0F);
    public static final class_1299<FlameSalamanderEntity> FLAME_SALAMANDER = entity("flame_salamander", FlameSalamanderEntity::new, 1.0F, 0.8F);
    public static final class_1299<FrostFoxEntity> FROST_FOX = entity("frost_fox", FrostFoxEntity::new, 0.7F, 0.8F);

    // World generation
    public static final class_3031<class_3111> ANCIENT_PAGODA_FEATURE = feature("ancient_pagoda", new AncientPagodaFeature(class_3111.field_24893));
    public static final class_3031<class_3111> BROKEN_GUARDIAN_FORMATION_FEATURE = feature("broken_guardian_formation", new BrokenGuardianFormationFeature(class_3111.field_24893));
    public static final class_3031<class_3111> PEDESTAL_SHRINE_FEATURE = feature("pedestal_shrine", new PedestalShrineFeature(class_3111.field_24893));
    public static final class_3031<class_3111> RUINED_DAO_SHRINE_FEATURE = feature("ruined_dao_shrine", new RuinedDaoShrineFeature(class_3111.field_24893));
    public static final class_3031<class_3111> RUINED_SOVEREIGN_PALACE_FEATURE = feature("ruined_sovereign_palace", new RuinedSovereignPalaceFeature(class_3111.field_24893));
    public static final class_3031<class_3111> SPIRIT_VEIN_GROTTO_FEATURE = feature("spirit_vein_grotto", new SpiritVeinGrottoFeature(class_3111.field_24893));
    public static final class_3031<class_3111> TOMB_OF_ANCIENT_GOD_FEATURE = feature("tomb_of_ancient_god", new TombOfAncientGodFeature(class_3111.field_24893));
    /**
     * The lambda is cast to class_7151 so that it implements that interface and only hands back
     * FeatureStructure.CODEC.
     */
    public static final class_7151<FeatureStructure> FEATURE_STRUCTURE_TYPE = class_2378.method_10230(class_7923.field_41147, id("feature_structure"), (class_7151<FeatureStructure>) () -> FeatureStructure.CODEC);
    /**
     * The constructor reference is cast to class_3773 so the piece type can rebuild
     * FeatureStructurePiece instances through it.
     */
    public static final class_3773 FEATURE_STRUCTURE_PIECE_TYPE = class_2378.method_10230(class_7923.field_41146, id("feature_structure_piece"), (class_3773) FeatureStructurePiece::new);

    /**
     * Called after class loading, so every static registration above is complete before any of
     * these hooks refer to those fields.
     */
    @Override
    public void onInitialize() {
        // Default attributes for all eight entity types registered above; a living entity type
        // without them cannot be created properly.
        FabricDefaultAttributeRegistry.register(TRIBULATION_LORD, TribulationLordEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(SPIRIT_BEAST, SpiritBeastEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(IMMORTAL_REMNANT_SOUL, ImmortalRemnantSoulEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(JADE_AUTOMATON, JadeAutomatonEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(VOID_BEAST, VoidBeastEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(CORRUPTED_TRIBULATION_SPIRIT, CorruptedTribulationSpiritEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(FLAME_SALAMANDER, FlameSalamanderEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(FROST_FOX, FrostFoxEntity.createAttributes());
        // Placement rules exist only for these four types, all with the same location and
        // heightmap setting and each with its own check method; the other four types get none
        // here.
        class_1317.method_20637(TRIBULATION_LORD, class_9169.field_48745, class_2902.class_2903.field_13203, TribulationLordEntity::checkSpawnRules);
        class_1317.method_20637(SPIRIT_BEAST, class_9169.field_48745, class_2902.class_2903.field_13203, SpiritBeastEntity::checkSpiritBeastSpawnRules);
        class_1317.method_20637(FLAME_SALAMANDER, class_9169.field_48745, class_2902.class_2903.field_13203, FlameSalamanderEntity::checkSpawnRules);
        class_1317.method_20637(FROST_FOX, class_9169.field_48745, class_2902.class_2903.field_13203, FrostFoxEntity::checkSpawnRules);

        // One payload type per direction: the drawing screen goes to clients and the craft action
        // comes back to the server.
        PayloadTypeRegistry.playS2C().register(TalismanDrawingScreenPayload.ID, TalismanDrawingScreenPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(TalismanCraftActionPayload.ID, TalismanCraftActionPayload.CODEC);
        // The C2S type registered on the previous line must exist before a receiver for it can be
        // added; the handler passes the sending server player along with the payload.
        ServerPlayNetworking.registerGlobalReceiver(TalismanCraftActionPayload.ID, (payload, context) -> TalismanCraftActionPayload.receive(payload, context.player()));

        // The callback can fire each time a command dispatcher is built, and both command sets are
        // added to that dispatcher every time.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            CultivationCommands.register(dispatcher, registryAccess, environment);
            DebugDensityCommand.register(dispatcher, registryAccess, environment);
        });
        // Loot changes and structure linking are set up once at start-up; StructureLinker then
        // also reacts to each newly generated chunk.
        LootTableModifier.init();
        StructureLinker.bootstrap();
        ServerChunkEvents.CHUNK_GENERATE.register(StructureLinker::onChunkGenerate);
        // Runs once per server world at the end of each of its ticks, so both managers see every
        // world separately, pressure before storms.
        ServerTickEvents.END_WORLD_TICK.register(world -> {
            ImmortalPressureManager.tick(world);
            SpatialStormManager.tick(world);
        });
        // Called for each living entity that dies on the server, which is where
        // BeastCoreDropService gets to add its drops.
        ServerLivingEntityEvents.AFTER_DEATH.register(BeastCoreDropService::handleDeath);
        CultivationManager.init();
    }

    /**
     * Gives each block fresh settings with only the strength set; block() adds the registry key
     * afterwards.
     */
    private static class_4970.class_2251 settings(float strength) {
        return class_4970.class_2251.method_9637().method_9632(strength);
    }

    /**
     * The builder gets the save codec first and the network codec second, then the finished
     * component type is registered under the "immortality" namespace.
     */
    private static <T> class_9331<T> component(String name, Codec<T> codec, class_9139<class_2540, T> packetCodec) {
        return class_2378.method_10230(class_7923.field_49658, id(name), class_9331.<T>method_57873().method_57881(codec).method_57882(packetCodec).method_57880());
    }

    /**
     * The block item is registered under the same name as its block, so no plain item may reuse a
     * block's name; the block is returned, and its item is reached through method_8389.
     */
    private static <T extends class_2248> T block(String name, Function<class_4970.class_2251, T> factory, class_4970.class_2251 settings) {
        class_5321<class_2248> key = class_5321.method_29179(class_7924.field_41254, id(name));
        // The key is put into the settings before the factory runs, so the block is constructed
        // already knowing its own registry key.
        T block = class_2378.method_39197(class_7923.field_41175, key, factory.apply(settings.method_63500(key)));
        // As vanilla's Items.register does for block items, so that the block's method_8389 finds it.
        class_1747 blockItem = item(name, s -> new class_1747(block, s.method_63685()));
        blockItem.method_7713(class_1792.field_8003, blockItem);
        return block;
    }

    /**
     * Shorthand for items with no subclass; it goes through the keyed item() below like every
     * other item.
     */
    private static class_1792 item(String name) {
        return item(name, class_1792::new);
    }

    /**
     * Shared by the five cultivation manuals so that registry name and manual id stay tied
     * together.
     */
    private static class_1792 manual(String manualId) {
        return item(manualId + "_manual", s -> new ManualItem(manualId, s));
    }

    /**
     * Each call gets new item settings carrying its own key, so settings are never shared between
     * items.
     */
    private static <T extends class_1792> T item(String name, Function<class_1792.class_1793, T> factory) {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, id(name));
        return class_2378.method_39197(class_7923.field_41178, key, factory.apply(new class_1792.class_1793().method_63686(key)));
    }

    private static <T extends class_2586> class_2591<T> blockEntity(String name, class_2591.class_5559<T> factory, class_2248... blocks) {
        // Set.of rejects repeated or null blocks, so listing the same block twice here fails when
        // the class loads.
        return class_2378.method_10230(class_7923.field_41181, id(name), new class_2591<>(factory, Set.of(blocks)));
    }

    private static <T extends class_1297> class_1299<T> entity(String name, class_1299.class_4049<T> factory, float width, float height) {
        class_5321<class_1299<?>> key = class_5321.method_29179(class_7924.field_41266, id(name));
        // Every entity type is built with the same spawn group and gets its key at build time, the
        // same way blocks and items do.
        return class_2378.method_39197(class_7923.field_41177, key, class_1299.class_1300.method_5903(factory, class_1311.field_6302).method_17687(width, height).method_5905(key));
    }

    private static class_3031<class_3111> feature(String name, class_3031<class_3111> feature) {
        // Registers the given instance as is; the config codec was chosen when the caller built
        // it.
        return class_2378.method_10230(class_7923.field_41144, id(name), feature);
    }
}

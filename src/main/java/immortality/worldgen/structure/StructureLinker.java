/*
 * Adds a companion feature next to certain vanilla structures, only in the world_of_immortals
 * dimension. onChunkGenerate runs once per chunk position per level. For each link whose companion
 * structure has a valid start in the chunk, it queues one placement. The handler that bootstrap
 * registers drains the queue at the end of every server tick, so bootstrap must be called at
 * startup or queued placements never run. tryPlaceCompanion then picks a point near the
 * structure's centre and runs the linked feature there.
 */
package immortality.worldgen.structure;

import immortality.Immortality;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Queue;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2818;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3449;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_5821;
import net.minecraft.class_7924;

public final class StructureLinker {
    /**
     * companions are structure ids tried in list order. minY and maxY bound the accepted height,
     * and useHeightmap chooses surface height over a random height. maxOffset is the largest
     * horizontal distance, per axis, from the structure's centre.
     */
    private record Link(List<class_2960> companions, class_3031<class_3111> feature, int minY, int maxY, boolean useHeightmap, int maxOffset) { }

    private static final List<Link> LINKS = List.of(
            new Link(List.of(id("village_plains"), id("village_desert"), id("village_savanna"), id("village_snowy"), id("village_taiga")), Immortality.ANCIENT_PAGODA_FEATURE, 35, 128, true, 24),
            new Link(List.of(id("jungle_pyramid")), Immortality.RUINED_DAO_SHRINE_FEATURE, 30, 128, true, 24),
            new Link(List.of(id("mineshaft"), id("mineshaft_mesa")), Immortality.SPIRIT_VEIN_GROTTO_FEATURE, 10, 45, false, 20),
            new Link(List.of(id("desert_pyramid")), Immortality.RUINED_SOVEREIGN_PALACE_FEATURE, 6, 128, true, 24),
            new Link(List.of(id("pillager_outpost")), Immortality.BROKEN_GUARDIAN_FORMATION_FEATURE, 6, 128, true, 24)
    );

    private static final class_5321<class_1937> WORLD_OF_IMMORTALS = class_5321.method_29179(
            class_7924.field_41223, Immortality.id("world_of_immortals")
    );

    /**
     * The chunk positions handled, per level. A level's set goes with the level, so a chunk is
     * handled at most once per world.
     */
    private static final Map<class_3218, Set<class_1923>> PROCESSED = Collections.synchronizedMap(new WeakHashMap<>());
    // Placements are deferred to the end of the server tick instead of running during chunk generation
    private static final Queue<Runnable> PENDING = new ConcurrentLinkedQueue<>();

    /**
     * The name is resolved in the vanilla namespace, so each companion id points at a built-in
     * structure.
     */
    private static class_2960 id(String vanillaStructureName) { return class_2960.method_60656(vanillaStructureName); }

    public static void bootstrap() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            Runnable task;
            // poll removes each task before it runs, so a task runs only once. Tasks added while
            // the loop drains are picked up in the same pass.
            while ((task = PENDING.poll()) != null) {
                task.run();
            }
        });
    }

    public static void onChunkGenerate(class_3218 level, class_2818 chunk) {
        if (!level.method_27983().equals(WORLD_OF_IMMORTALS)) return;
        // add returns false for a chunk position already in the level's set, so a second call for
        // the same chunk returns here without queueing anything. The concurrent key set lets
        // several threads add positions at once.
        if (!PROCESSED.computeIfAbsent(level, key -> ConcurrentHashMap.newKeySet()).add(chunk.method_12004())) return;

        Map<class_3195, class_3449> starts = chunk.method_12016();
        if (starts.isEmpty()) return;
        class_2378<class_3195> structures =
                level.method_30349().method_30530(class_7924.field_41246);

        for (Link link : LINKS) {
            for (class_2960 companionId : link.companions()) {
                class_3195 companion = structures.method_63535(companionId);
                if (companion == null) continue;
                class_3449 start = starts.get(companion);
                // A start that is missing or fails method_16657 gives nothing for this companion,
                // and the loop tries the next id.
                if (start == null || !start.method_16657()) continue;

                PENDING.add(() -> tryPlaceCompanion(level, start, link));
                // The break limits each link to one queued placement per chunk, even if several of
                // its companions start here; different links can still each queue one.
                break;
            }
        }
    }

    private static void tryPlaceCompanion(class_3218 level, class_3449 start, Link link) {
        class_2338 center = start.method_14969().method_22874();
        class_5819 random = level.method_8409();
        // With maxOffset 24 the span is 49, so the random value runs from 0 to 48, and subtracting
        // 24 gives an offset from -24 to 24 on each axis.
        int span = Math.max(1, link.maxOffset() * 2 + 1);
        int x = center.method_10263() + random.method_43048(span) - link.maxOffset();
        int z = center.method_10260() + random.method_43048(span) - link.maxOffset();
        int y;
        if (link.useHeightmap()) {
            y = level.method_8624(class_2902.class_2903.field_13194, x, z);
        } else {
            int range = Math.max(1, link.maxY() - link.minY() + 1);
            // For the mineshaft link (10 to 45) the range is 36, so y falls between 10 and 45
            // inclusive.
            y = link.minY() + random.method_43048(range);
        }
        // A surface height outside the link's window drops the placement; a village link with its
        // surface at y 140 exceeds its maxY of 128.
        if (y < link.minY() || y > link.maxY()) return;
        class_2338 pos = new class_2338(x, y, z);

        // The feature runs with the level's own chunk generator, the same random that chose the
        // position, and the default config instance.
        link.feature().method_13151(new class_5821<>(
                Optional.empty(),
                level,
                level.method_14178().method_12129(),
                random,
                pos,
                class_3111.field_24894
        ));
    }
}

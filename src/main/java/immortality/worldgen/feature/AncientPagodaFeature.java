package immortality.worldgen.feature;

import com.mojang.serialization.Codec;

import immortality.Immortality;
import immortality.entity.SpiritBeastEntity;

import java.util.Random;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_3730;
import net.minecraft.class_5281;
import net.minecraft.class_5821;

/**
 * Pagoda de varios pisos con altares, cofres y una bestia espiritual en la cima.
 */
public class AncientPagodaFeature extends class_3031<class_3111> {
	public AncientPagodaFeature(Codec<class_3111> codec) {
		super(codec);
	}

	@Override
	public boolean method_13151(class_5821<class_3111> context) {
		class_5281 level = context.method_33652();
		class_2338 origin = context.method_33655();
		// Seeded from the generation random, so the loot rolls follow the world's generation.
		Random random = new Random(context.method_33654().method_43055());

		// Encontrar altura a la que empezar (superficie)
		class_2338 surfacePos = level.method_8598(class_2902.class_2903.field_13194, origin);

		// Solo generar entre Y 27 y 128
		if (surfacePos.method_10264() < 27 || surfacePos.method_10264() > 128) {
			return false;
		}

		// Comprobar que el terreno inferior es sólido
		class_2680 baseBlock = level.method_8320(surfacePos.method_10074());
		// The pagoda is built on top of the block below the surface, so that block must be solid.
		if (!baseBlock.method_51367()) {
			return false;
		}

		int startX = surfacePos.method_10263();
		int startY = surfacePos.method_10264();
		int startZ = surfacePos.method_10260();

		// --- NIVEL 1: Fundación (9x9, h=5) ---

		// Rellenar la base
		for (int x = -4; x <= 4; x++) {
			for (int z = -4; z <= 4; z++) {
				// This fills a 9x9 pad from 3 blocks below the surface up to the surface level.
				for (int y = -3; y <= 0; y++) {
					level.method_8652(new class_2338(startX + x, startY + y, startZ + z), class_2246.field_28900.method_9564(), 2);
				}
			}
		}

		// Construir paredes y esquinas de Jade
		buildFloorWalls(level, startX, startY + 1, startZ, 4, 5, class_2246.field_28892.method_9564(), Immortality.JADE_BLOCK.method_9564());

		// Puerta principal el Nivel 1
		level.method_8652(new class_2338(startX, startY + 1, startZ + 4), class_2246.field_10124.method_9564(), 2);
		// This opens a two-high doorway in the front wall. It must come after buildFloorWalls, or
		// the wall would refill it.
		level.method_8652(new class_2338(startX, startY + 2, startZ + 4), class_2246.field_10124.method_9564(), 2);

		// Interiores: Altar de Despertar en el centro
		level.method_8652(new class_2338(startX, startY + 1, startZ), Immortality.ENLIGHTENMENT_ALTAR.method_9564(), 2);
		// Meditation mat a un lado
		level.method_8652(new class_2338(startX - 1, startY + 1, startZ), Immortality.MEDITATION_MAT.method_9564(), 2);
		// Cofre Lootable 1 (Nivel 1)
		class_2338 firstChestPos = new class_2338(startX + 2, startY + 1, startZ - 2);
		// Interior blocks go in after the walls, because buildFloorWalls clears the interior to
		// air.
		level.method_8652(firstChestPos, class_2246.field_10034.method_9564(), 2);
		// The instanceof check skips loot if no chest block entity is present at that spot.
		if (level.method_8321(firstChestPos) instanceof class_2595 chest) {
			ChestLootPopulator.populateChest(chest, random, 1);
		}

		// --- NIVEL 2: Estructura con aleros (7x7, h=5) ---
		int l2Y = startY + 5;
		// Floor 1 walls span Y+1..Y+5. These radius-5 eaves (11x11 ring, 40 slabs) sit at Y+5, one
		// block outside those walls.
		buildPagodaEaves(level, startX, l2Y, startZ, 5);
		// Each floor shrinks the radius by 1 and starts just above the previous eaves: radius 3 at
		// Y+6..Y+10, then radius 2 at Y+11..Y+15.
		buildFloorWalls(level, startX, startY + 6, startZ, 3, 5, class_2246.field_28900.method_9564(), Immortality.JADE_BLOCK.method_9564());

		// Columnas decorativas
		level.method_8652(new class_2338(startX - 1, startY + 6, startZ - 1), class_2246.field_10504.method_9564(), 2);
		level.method_8652(new class_2338(startX + 1, startY + 6, startZ - 1), class_2246.field_10504.method_9564(), 2);

		// Pedestal de Jade
		level.method_8652(new class_2338(startX, startY + 6, startZ - 1), Immortality.JADE_PEDESTAL.method_9564(), 2);

		// Cofre Lootable 2 (Nivel 2)
		class_2338 secondChestPos = new class_2338(startX - 2, startY + 6, startZ + 1);
		level.method_8652(secondChestPos, class_2246.field_10034.method_9564(), 2);
		if (level.method_8321(secondChestPos) instanceof class_2595 secondChest) {
			ChestLootPopulator.populateChest(secondChest, random, 2);
		}

		// --- NIVEL 3: Matriz de Defensa (5x5, h=5) ---
		int l3Y = startY + 10;
		// The eaves radius is always one more than the floor below it: 4 here, 3 at Y+15.
		buildPagodaEaves(level, startX, l3Y, startZ, 4);
		buildFloorWalls(level, startX, startY + 11, startZ, 2, 5, Immortality.JADE_BLOCK.method_9564(), class_2246.field_28904.method_9564());

		// Altar de Infusión de Jade en el centro
		level.method_8652(new class_2338(startX, startY + 11, startZ), Immortality.JADE_INFUSION_ALTAR.method_9564(), 2);

		// Matriz de Defensa Lateral
		level.method_8652(new class_2338(startX - 1, startY + 11, startZ), Immortality.FORMATION_CORE.method_9564(), 2);
		level.method_8652(new class_2338(startX + 1, startY + 11, startZ), Immortality.JADE_PEDESTAL.method_9564(), 2);

		// Cofre Lootable 3 (Nivel 3)
		class_2338 thirdChestPos = new class_2338(startX, startY + 11, startZ + 1);
		level.method_8652(thirdChestPos, class_2246.field_10034.method_9564(), 2);
		if (level.method_8321(thirdChestPos) instanceof class_2595 thirdChest) {
			ChestLootPopulator.populateChest(thirdChest, random, 3);
		}

		// --- NIVEL 4: Aleros superiores ---
		int l4Y = startY + 15;
		buildPagodaEaves(level, startX, l4Y, startZ, 3);

		// Remate de la pagoda
		level.method_8652(new class_2338(startX, startY + 16, startZ), Immortality.JADE_BLOCK.method_9564(), 2);
		level.method_8652(new class_2338(startX, startY + 17, startZ), Immortality.JADE_FENCE.method_9564(), 2);
		level.method_8652(new class_2338(startX, startY + 18, startZ), class_2246.field_27171.method_9564(), 2);

		// Spawn de la bestia espiritual en la cima, sobre el pararrayos
		// The beast is created in the server level behind the generation level, and spawned
		// through the generation level.
		SpiritBeastEntity beast = Immortality.SPIRIT_BEAST.method_5883(level.method_8410(), class_3730.field_16474);
		if (beast != null) {
			beast.method_5814(startX + 0.5D, startY + 19D, startZ + 0.5D);
			level.method_8649(beast);
		}

		return true;
	}

	/**
	 * Each layer is a (2·radius+1) square, for example 9x9 at radius 4. Existing blocks inside are
	 * overwritten.
	 */
	private void buildFloorWalls(class_5281 level, int cx, int cy, int cz, int radius, int height, class_2680 wallState, class_2680 cornerState) {
		for (int x = -radius; x <= radius; x++) {
			for (int z = -radius; z <= radius; z++) {
				// Corners also satisfy the edge test, so the corner check has to come first.
				boolean isCorner = Math.abs(x) == radius && Math.abs(z) == radius;
				boolean isEdge = Math.abs(x) == radius || Math.abs(z) == radius;

				for (int h = 0; h < height; h++) {
					class_2338 pos = new class_2338(cx + x, cy + h, cz + z);
					if (isCorner) {
						level.method_8652(pos, cornerState, 2);
					} else if (isEdge) {
						level.method_8652(pos, wallState, 2);
					} else if (h == 0) {
						level.method_8652(pos, class_2246.field_29032.method_9564(), 2); // Suelo interior
					} else {
						level.method_8652(pos, class_2246.field_10124.method_9564(), 2);
					}
				}
			}
		}
	}

	private void buildPagodaEaves(class_5281 level, int cx, int cy, int cz, int radius) {
		// Anillo de losas de jade alrededor del piso
		for (int x = -radius; x <= radius; x++) {
			for (int z = -radius; z <= radius; z++) {
				// This draws a one-block-high perimeter only, 8·radius slabs. For example, radius
				// 5 gives 40.
				if (Math.abs(x) == radius || Math.abs(z) == radius) {
					class_2338 pos = new class_2338(cx + x, cy, cz + z);
					level.method_8652(pos, Immortality.JADE_SLAB.method_9564(), 2);
				}
			}
		}
	}
}

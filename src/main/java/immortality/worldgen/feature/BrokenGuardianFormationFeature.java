/*
 * Places a small ruin at the surface: a SPIRIT_STONE disc one block below surface height, four
 * RUINED_FORMATION_PILLAR blocks, a FORMATION_CORE at the centre and a JADE_AUTOMATON spawned on
 * top of it. It returns false only when the surface is too close to the level's bottom.
 */
package immortality.worldgen.feature;

import com.mojang.serialization.Codec;

import immortality.Immortality;
import immortality.entity.JadeAutomatonEntity;

import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_3730;
import net.minecraft.class_5281;
import net.minecraft.class_5821;

/**
 * Matriz Guardiana Rota.
 * Spawnea un Autómata de Jadeita como guardián.
 */
public class BrokenGuardianFormationFeature extends class_3031<class_3111> {
	public BrokenGuardianFormationFeature(Codec<class_3111> codec) {
		super(codec);
	}

	@Override
	public boolean method_13151(class_5821<class_3111> context) {
		class_5281 level = context.method_33652();
		class_2338 origin = context.method_33655();

		// Encontrar altura en superficie
		int surfaceY = level.method_8624(class_2902.class_2903.field_13194, origin.method_10263(), origin.method_10260());
		// If method_31607 returns −64, a surface at −59 or lower is rejected and nothing is
		// placed.
		if (surfaceY <= level.method_31607() + 5) {
			return false;
		}

		class_2338 center = new class_2338(origin.method_10263(), surfaceY, origin.method_10260());

		// Base circular de Piedra Espiritual (Radio 3)
		for (int dx = -3; dx <= 3; dx++) {
			for (int dz = -3; dz <= 3; dz++) {
				// The test dx² + dz² ≤ 10 keeps 37 of the 49 cells: seven each at dx 0 and ±1,
				// five at ±2 and three at ±3.
				if (dx * dx + dz * dz <= 10) {
					level.method_8652(center.method_10069(dx, -1, dz), Immortality.SPIRIT_STONE.method_9564(), 2);
				}
			}
		}

		// Cuatro pilares de la Matriz rotos
		level.method_8652(center.method_10069(3, 0, 0), Immortality.RUINED_FORMATION_PILLAR.method_9564(), 2);
		// Each pillar sits at distance 3 on an axis, directly above a disc cell, since 9 ≤ 10.
		level.method_8652(center.method_10069(-3, 0, 0), Immortality.RUINED_FORMATION_PILLAR.method_9564(), 2);
		level.method_8652(center.method_10069(0, 0, 3), Immortality.RUINED_FORMATION_PILLAR.method_9564(), 2);
		level.method_8652(center.method_10069(0, 0, -3), Immortality.RUINED_FORMATION_PILLAR.method_9564(), 2);

		// Núcleo de la Matriz (Formation Core)
		level.method_8652(center, Immortality.FORMATION_CORE.method_9564(), 2);

		// Spawn del Autómata de Jadeita Guardián
		JadeAutomatonEntity guard = Immortality.JADE_AUTOMATON.method_5883(level.method_8410(), class_3730.field_16474);
		if (guard != null) {
			// Adding 0.5 centres the automaton on the block, and adding 1 puts it on top of the
			// core.
			guard.method_5814(center.method_10263() + 0.5D, center.method_10264() + 1.0D, center.method_10260() + 0.5D);
			level.method_8649(guard);
		}

		return true;
	}
}

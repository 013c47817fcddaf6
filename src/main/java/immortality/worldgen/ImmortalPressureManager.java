/*
 * Every 60 level ticks, in the immortals dimension or the field_25181 level, each eligible player
 * below Foundation Establishment gets two 100-tick effects, two particle bursts and a translated
 * message. No state is kept between calls.
 */
package immortality.worldgen;

import immortality.cultivation.CultivationData;
import immortality.cultivation.CultivationManager;
import immortality.cultivation.CultivationStage;
import immortality.dimension.ImmortalPortalManager;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Gestiona el Peso Espiritual / Presión del Bosque Inmortal.
 */
public final class ImmortalPressureManager {
	private ImmortalPressureManager() {
	}

	public static void tick(class_3218 level) {
		// In any other dimension the method returns at once.
		if (!level.method_27983().equals(ImmortalPortalManager.WORLD_OF_IMMORTALS) && !level.method_27983().equals(class_1937.field_25181)) {
			return;
		}

		// When method_75260 is a multiple of 60, it pulses. The effects last 100 ticks, so each
		// pulse overlaps the last by 40 and they do not lapse between pulses.
		if (level.method_75260() % 60L == 0L) {
			for (class_3222 player : level.method_18456()) {
				// Players are skipped if method_68878 or method_7325 is true, or if they already
				// hold field_5907, the effect ResistanceTechniqueCommand grants.
				if (!player.method_68878() && !player.method_7325() && !player.method_6059(class_1294.field_5907)) {
					CultivationData data = CultivationManager.get(player);
					// Solo afecta a quienes no han alcanzado el Establecimiento de Fundación
					if (data.stage().ordinal() < CultivationStage.FOUNDATION_ESTABLISHMENT.ordinal()) {
						player.method_6092(new class_1293(
							class_1294.field_5909,
							100,
							0,
							false, false, true
						));
						player.method_6092(new class_1293(
							class_1294.field_5911,
							100,
							0,
							false, false, true
						));

						double px = player.method_23317();
						// The bursts are centred two blocks above the player's position, and the
						// second one sits one block lower.
						double py = player.method_23318() + 2.0D;
						double pz = player.method_23321();
						level.method_65096(class_2398.field_11231, px, py, pz, 3, 0.2D, 0.2D, 0.2D, 0.0D);
						level.method_65096(class_2398.field_11251, px, py - 1.0D, pz, 8, 0.3D, 0.5D, 0.3D, 0.02D);

						player.method_7353(class_2561.method_43471("message.immortality.immortal_pressure"), true);
					}
				}
			}
		}
	}
}

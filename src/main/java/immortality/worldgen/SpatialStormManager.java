/*
 * Runs a repeating storm cycle for each level in the immortals dimension and field_25181. A
 * counter rises by one per call; the storm starts at 12000 and ends at 13200, and then the counter
 * returns to zero. While it is active, players get particle bursts, nearby lightning and periodic
 * damage. The counter counts calls, whereas the cadences use method_75260, so the two clocks need
 * not line up.
 */
package immortality.worldgen;

import immortality.dimension.ImmortalPortalManager;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;

/**
 * Tormentas Espacio-Elementales periódicas.
 */
public final class SpatialStormManager {
	/**
	 * Holds the counter and flag for each level in memory only, so a new level object starts its
	 * cycle from zero.
	 */
	private static final class StormState {
		int stormTimer = 0;
		boolean stormActive = false;
	}

	/**
	 * Weak keys let a level's state go once nothing else references that level.
	 */
	private static final Map<class_3218, StormState> STATES = new WeakHashMap<>();

	private SpatialStormManager() {
	}

	public static void tick(class_3218 level) {
		if (!level.method_27983().equals(ImmortalPortalManager.WORLD_OF_IMMORTALS) && !level.method_27983().equals(class_1937.field_25181)) {
			return;
		}

		StormState state = STATES.computeIfAbsent(level, l -> new StormState());
		state.stormTimer++;

		// The flag guard sends the start message and sound only on the first call at or past
		// 12000.
		if (state.stormTimer >= 12000 && !state.stormActive) {
			state.stormActive = true;
			for (class_3222 player : level.method_18456()) {
				player.method_7353(class_2561.method_43471("message.immortality.spatial_storm.start"), true);
				level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14865, class_3419.field_15252, 5.0F, 0.7F);
			}
		}

		// This check runs after the start block, so the storm lasts 13200 − 12000 = 1200 calls,
		// and the next one starts 12000 calls later.
		if (state.stormTimer >= 13200) {
			state.stormActive = false;
			state.stormTimer = 0;
			for (class_3222 player : level.method_18456()) {
				player.method_7353(class_2561.method_43471("message.immortality.spatial_storm.end"), true);
			}
		}

		if (state.stormActive) {
			for (class_3222 player : level.method_18456()) {
				if (level.method_75260() % 5L == 0L) {
					// Picks a random centre within ±10 blocks horizontally and 10 to 25 blocks
					// above the player.
					double cx = player.method_23317() + (level.field_9229.method_43058() - 0.5D) * 20.0D;
					double cy = player.method_23318() + 10.0D + level.field_9229.method_43058() * 15.0D;
					double cz = player.method_23321() + (level.field_9229.method_43058() - 0.5D) * 20.0D;

					// Eleven steps, from −5 to 5, lay three particle types along short slanted
					// lines through that centre.
					for (int step = -5; step <= 5; step++) {
						level.method_65096(class_2398.field_11207, cx + step * 0.4D, cy + step * 0.2D, cz, 2, 0.05D, 0.05D, 0.05D, 0.02D);
						level.method_65096(class_2398.field_11214, cx + step * 0.4D, cy, cz + step * 0.3D, 3, 0.1D, 0.1D, 0.1D, 0.05D);
						level.method_65096(class_2398.field_11249, cx, cy + step * 0.5D, cz, 2, 0.05D, 0.05D, 0.05D, 0.02D);
					}
				}

				if (level.method_75260() % 40L == 0L) {
					// The strike point lies within ±17.5 blocks horizontally and 12 above the
					// player, and a null from method_5883 skips the strike.
					double lx = player.method_23317() + (level.field_9229.method_43058() - 0.5D) * 35.0D;
					double lz = player.method_23321() + (level.field_9229.method_43058() - 0.5D) * 35.0D;
					double ly = player.method_23318() + 12.0D;
					class_1538 lightning = class_1299.field_6112.method_5883(level, class_3730.field_16467);
					if (lightning != null) {
						lightning.method_5814(lx, ly, lz);
						lightning.method_29498(true);
						level.method_8649(lightning);
					}
				}

				// Every 20 ticks this deals 4.0 damage, unless the player holds field_5898 or
				// field_5907, or method_68878 or method_7325 is true.
				if (level.method_75260() % 20L == 0L && !player.method_6059(class_1294.field_5898) && !player.method_6059(class_1294.field_5907) && !player.method_68878() && !player.method_7325()) {
					player.method_64397(level, level.method_48963().method_48827(), 4.0F);
					player.method_7353(class_2561.method_43471("message.immortality.spatial_storm.damage"), true);
				}
			}
		}
	}
}

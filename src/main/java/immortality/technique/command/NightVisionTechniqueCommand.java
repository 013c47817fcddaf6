/*
 * Gives the player the class_1294.field_5925 effect when the registry dispatches the
 * "night_vision" id, reading the duration in ticks and the amplifier from the TechniqueDefinition
 * on every call.
 */
package immortality.technique.command;

import immortality.cultivation.CultivationData;
import immortality.technique.TechniqueDefinition;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_3222;

/**
 * Visión nocturna espiritual.
 */
public class NightVisionTechniqueCommand implements TechniqueCommand {
	@Override
	public void execute(class_3222 player, CultivationData data, TechniqueDefinition definition) {
		player.method_6092(new class_1293(
			class_1294.field_5925,
			definition.activationDurationTicks(),
			definition.activationAmplifier(),
			false, false, true
		));
	}
}

/*
 * Gives the player the class_1294.field_5907 effect for the "regeneration"-style duration and
 * amplifier in the TechniqueDefinition; this is the effect that also exempts players from immortal
 * pressure and storm damage.
 */
package immortality.technique.command;

import immortality.cultivation.CultivationData;
import immortality.technique.TechniqueDefinition;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_3222;

/**
 * Soporte defensivo.
 */
public class ResistanceTechniqueCommand implements TechniqueCommand {
	@Override
	public void execute(class_3222 player, CultivationData data, TechniqueDefinition definition) {
		player.method_6092(new class_1293(
			class_1294.field_5907,
			definition.activationDurationTicks(),
			definition.activationAmplifier(),
			false, false, true
		));
	}
}

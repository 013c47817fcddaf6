package immortality.technique.command;

import immortality.cultivation.CultivationData;
import immortality.technique.TechniqueDefinition;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_3222;

/**
 * Visión kármica: aplica brillo y purifica al cultivador.
 */
public class KarmaSightTechniqueCommand implements TechniqueCommand {
	@Override
	public void execute(class_3222 player, CultivationData data, TechniqueDefinition definition) {
		// The three trailing flags are ambient, particles and icon, so the effect shows only its
		// icon. Duration and amplifier come from the technique definition.
		player.method_6092(new class_1293(
			class_1294.field_5912,
			definition.activationDurationTicks(),
			definition.activationAmplifier(),
			false, false, true
		));
		
		// Pureza kármica al usar la visión kármica
		data.addPurity(0.02);
		// A negative amount, so each activation lowers deviation by 0.03 while purity rises by
		// 0.02.
		data.addDeviation(-0.03);
	}
}

/*
 * One implementation per technique effect; TechniqueCommandRegistry looks one up by effect id and
 * calls execute.
 */
package immortality.technique.command;

import immortality.cultivation.CultivationData;
import immortality.technique.TechniqueDefinition;

import net.minecraft.class_3222;

/**
 * Interface para comandos de técnicas.
 */
public interface TechniqueCommand {
	void execute(class_3222 player, CultivationData data, TechniqueDefinition definition);
}

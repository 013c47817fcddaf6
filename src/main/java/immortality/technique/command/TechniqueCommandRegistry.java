/*
 * Maps technique effect ids to TechniqueCommand instances and dispatches to them. The static block
 * fills the map once, and execute only reads it.
 */
package immortality.technique.command;

import immortality.cultivation.CultivationData;
import immortality.technique.TechniqueDefinition;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_3222;

/**
 * Registro de comandos de técnicas, indexados por id de efecto.
 */
public final class TechniqueCommandRegistry {
	/**
	 * Holds one shared instance per id, and "glowing" is served by KarmaSightTechniqueCommand.
	 */
	private static final Map<String, TechniqueCommand> COMMANDS = new HashMap<>();

	static {
		COMMANDS.put("speed", new SpeedTechniqueCommand());
		COMMANDS.put("strength", new StrengthTechniqueCommand());
		COMMANDS.put("resistance", new ResistanceTechniqueCommand());
		COMMANDS.put("night_vision", new NightVisionTechniqueCommand());
		COMMANDS.put("regeneration", new RegenerationTechniqueCommand());
		COMMANDS.put("glowing", new KarmaSightTechniqueCommand());
	}

	private TechniqueCommandRegistry() {
	}

	public static void execute(String effectId, class_3222 player, CultivationData data, TechniqueDefinition definition) {
		TechniqueCommand command = COMMANDS.get(effectId);
		// An unknown or null id finds no entry, so the call does nothing and raises no error.
		if (command != null) {
			command.execute(player, data, definition);
		}
	}
}

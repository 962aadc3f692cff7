/*
 * Main mod entry point: when the loader initializes the mod it registers the mod's sounds, and it
 * holds a public logger named pvp_mc.
 */
package net.mcreator.pvpmc;

import net.fabricmc.api.ModInitializer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PvpMcMod implements ModInitializer {
	public static final Logger LOGGER = LoggerFactory.getLogger("pvp_mc");

	@Override
	public void onInitialize() {
		PvpMcSounds.register();
	}
}

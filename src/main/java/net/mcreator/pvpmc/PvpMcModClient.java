/*
 * Client-only entry point whose initialization only delegates to PvpMcClientHooks.init.
 */
package net.mcreator.pvpmc;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class PvpMcModClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		PvpMcClientHooks.init();
	}
}

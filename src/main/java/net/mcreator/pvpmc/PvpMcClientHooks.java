/*
 * Registers a key binding under the pvp_mc controls category, bound to GLFW's O key by default,
 * and a listener that runs at the end of each client tick. The listener passes a new
 * PvpMcSoundSettingsScreen to the client each time method_1436 returns true in its loop. The
 * initialized flag turns repeated init calls into no-ops, so neither registration happens twice.
 */
package net.mcreator.pvpmc;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

public class PvpMcClientHooks {
	private static class_304 openSoundSettings;
	private static boolean initialized = false;

	public static void init() {
		if (initialized)
			return;
		initialized = true;
		openSoundSettings = KeyBindingHelper.registerKeyBinding(new class_304("key.pvp_mc.open_sound_settings", class_3675.class_307.field_1668, GLFW.GLFW_KEY_O,
				class_304.class_11900.method_74698(class_2960.method_60655("pvp_mc", "controls"))));
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			while (openSoundSettings.method_1436()) {
				client.method_1507(new PvpMcSoundSettingsScreen());
			}
		});
	}
}

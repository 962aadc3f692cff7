/*
 * Checks that the mod's entrypoints register the key press and mouse click sounds and a binding on
 * O that opens the sound settings screen, that the screen draws its title and hint and closes with
 * Done, and that the random key press sound never repeats back to back yet reaches every variant.
 */
package net.mcreator.pvpmc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.loader.Launcher;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3414;
import net.minecraft.class_437;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.glfw.GLFW;

class PvpMcStartTest {
	@Test
	void entrypointsRegisterTheSoundsAndTheKeyThatOpensTheScreen(@TempDir Path game) throws Exception {
		// Made first, because the constructor makes it the static client that the screen's close
		// goes through.
		class_310 client = new class_310(game);
		Launcher.loadMod();
		new PvpMcModClient().onInitializeClient();
		// Each id must resolve to the very same sound object the mod keeps in its arrays.
		for (int i = 0; i < PvpMcSounds.KEY_PRESS_IDS.length; i++)
			assertSame(PvpMcSounds.KEY_PRESS_VARIANTS[i], class_7923.field_41172.get(PvpMcSounds.KEY_PRESS_IDS[i]));
		assertSame(PvpMcSounds.MOUSE_CLICK, class_7923.field_41172.get(PvpMcSounds.MOUSE_CLICK_ID));

		// Together with the press inside pressO this queues two presses on O before a single tick.
		class_304.press(GLFW.GLFW_KEY_O);
		class_437 screen = Launcher.pressO(client);
		assertInstanceOf(PvpMcSoundSettingsScreen.class, screen);
		// The path field and the keyboard import, mouse import and Done buttons.
		assertEquals(4, screen.children.size());
		class_332 context = new class_332();
		screen.method_25394(context, 0, 0, 0);
		// With nothing imported yet, only the title and the hint are drawn.
		assertEquals(List.of("Pvp Mc Sounds", "Paste a .ogg, .mp3, or .wav path, then import."), context.drawn);
		Launcher.button(screen, "Done").press();
		assertNull(client.screen);
		// Both presses were taken in the first tick, so none is left to reopen the screen.
		client.tick();
		assertNull(client.screen);
	}

	@Test
	void nextKeyPressSoundNeverRepeatsAndReachesAllSix() {
		Set<class_3414> seen = new HashSet<>();
		class_3414 last = null;
		for (int i = 0; i < 300; i++) {
			class_3414 next = PvpMcSounds.nextKeyPressSound();
			// On the first pass last is null, which no sound equals.
			assertNotEquals(last, next);
			seen.add(last = next);
		}
		assertEquals(Set.of(PvpMcSounds.KEY_PRESS_VARIANTS), seen);
	}
}

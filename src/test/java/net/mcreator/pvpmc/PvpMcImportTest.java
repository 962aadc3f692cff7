/*
 * Drives the mod's sound import through its settings screen, one Launcher.importFile call per
 * import: that call opens the screen with O, types the path into the text field, presses the
 * import button for the type, renders, then presses Done. Each test gets a fresh temporary game
 * folder and a new client over it. The tests check the files, sounds.json and enabled pack left by
 * successful imports, a WAV carrying a very long comment, and the messages and log lines of failed
 * imports.
 */
package net.mcreator.pvpmc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.Launcher;
import net.minecraft.class_310;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

class PvpMcImportTest {
	@BeforeAll
	static void loadMod() throws Exception {
		Launcher.loadMod();
	}

	/**
	 * Returns the second text drawn after the import, the line under the title that carries the
	 * status message; the path goes in through the text field, so it is cut to that field's max
	 * length.
	 */
	private static String importAs(class_310 client, Object file, String type) {
		return Launcher.importFile(client, file.toString(), type).get(1);
	}

	@Test
	void importsAKeyboardOggThenAMouseWavIntoTheEnabledPack(@TempDir Path game) throws Exception {
		class_310 client = new class_310(game);
		Path ogg = Files.writeString(game.resolve("click.ogg"), "OggS keyboard");
		Path wav = Path.of(getClass().getResource("/click.wav").toURI());
		// The .ogg is copied unchanged, while the .wav, wrapped in double quotes as a pasted path
		// might be, is converted to Ogg; each type is saved under its own fixed name.
		assertEquals("Imported click.ogg as imported_keyboard.ogg.", importAs(client, ogg, "keyboard"));
		assertEquals("Imported click.wav as imported_mouse.ogg.", importAs(client, "\"" + wav + "\"", "mouse"));

		Path pack = game.resolve("resourcepacks/pvp_mc_imported_sounds");
		Path sounds = pack.resolve("assets/pvp_mc/sounds/ui");
		// A mismatch of -1 means the copied file matches the source byte for byte.
		assertEquals(-1, Files.mismatch(ogg, sounds.resolve("imported_keyboard.ogg")));
		// Ogg pages begin with the capture pattern OggS, so these four bytes show the WAV was
		// converted.
		assertEquals("OggS", new String(Files.readAllBytes(sounds.resolve("imported_mouse.ogg")), 0, 4));
		String soundsJson = Files.readString(pack.resolve("assets/pvp_mc/sounds.json"));
		// sounds.json names all six key press events, and the mouse click event points at the
		// imported mouse file.
		for (int i = 1; i <= 6; i++)
			assertTrue(soundsJson.contains("\"ui.key_press_" + i + "\""));
		assertTrue(soundsJson.contains("\"ui.mouse_click\"") && soundsJson.contains("\"pvp_mc:ui/imported_mouse\""));
		// The pack is enabled after vanilla, and that list is written to options.txt.
		assertEquals(List.of("vanilla", "file/pvp_mc_imported_sounds"), client.method_1520().method_29210());
		assertEquals("resourcePacks:[\"vanilla\",\"file/pvp_mc_imported_sounds\"]\n", Files.readString(game.resolve("options.txt")));
	}

	/**
	 * Gives up after 20 seconds, so an import that stalls while ffmpeg logs the long comment fails
	 * instead of hanging the build.
	 */
	@Test
	@Timeout(20)
	void convertsAWavWhoseLongCommentFillsTheFfmpegLog(@TempDir Path game) throws Exception {
		byte[] wav = Files.readAllBytes(Path.of(getClass().getResource("/click.wav").toURI()));
		byte[] comment = "A long line of notes\n".repeat(5000).getBytes();
		// Worked size: the comment is 21 bytes times 5000, so 105000 bytes; the new chunk adds 20
		// header bytes plus the comment and drops 34 original bytes, 20 + 105000 - 34 =
		// comment.length - 14 more than click.wav.
		ByteBuffer noted = ByteBuffer.allocate(wav.length + comment.length - 14).order(ByteOrder.LITTLE_ENDIAN);
		// Keeps the first 36 bytes, writes a LIST chunk whose size of comment.length + 12 covers
		// INFO, the ICMT tag, its size field and the comment, then resumes the original at byte
		// 70.
		noted.put(wav, 0, 36).put("LIST".getBytes()).putInt(comment.length + 12).put("INFOICMT".getBytes()).putInt(comment.length).put(comment).put(wav, 70, wav.length - 70);
		Path file = Files.write(game.resolve("noted.wav"), noted.array());
		assertEquals("Imported noted.wav as imported_keyboard.ogg.", importAs(new class_310(game), file, "keyboard"));
	}

	@Test
	void failedImportsSayWhyAndAreLogged(@TempDir Path game) throws Exception {
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// Captures standard error, where the test expects each failed import to be logged.
		System.setErr(new PrintStream(log, true));
		class_310 client = new class_310(game);
		// Whitespace alone counts as no path and is not logged, which is why three failures are
		// counted below, not four.
		assertEquals("Paste a sound file path first.", importAs(client, "  ", "keyboard"));
		assertEquals("Import failed: file not found", importAs(client, game.resolve("missing.ogg"), "keyboard"));
		assertEquals("Import failed: use .ogg, .mp3, or .wav", importAs(client, Files.writeString(game.resolve("click.txt"), "x"), "mouse"));
		// A .mp3 that holds no audio passes the extension check and only fails at conversion.
		assertEquals("Import failed: ffmpeg conversion failed", importAs(client, Files.writeString(game.resolve("bad.mp3"), "not audio"), "mouse"));
		// Splitting on the phrase gives one more piece than there are matches: three matches give
		// four pieces.
		assertEquals(3, log.toString().split("Failed to import").length - 1);
		// No import succeeded, so no pack was enabled and options.txt was never written.
		assertFalse(Files.exists(game.resolve("options.txt")));
	}
}

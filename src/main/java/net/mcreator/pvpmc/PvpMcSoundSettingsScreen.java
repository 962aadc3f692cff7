/*
 * Settings screen that takes a pasted audio file path and installs it as the keyboard or mouse
 * click sound through a generated resource pack. A button runs importSound, which checks the path
 * and then calls writeImportedSound. That method copies an .ogg, or converts an .mp3 or .wav with
 * an external ffmpeg, into a fixed file name, then rewrites pack.mcmeta and sounds.json from
 * whichever imports now exist on disk. activateImportedPack then selects the pack and saves
 * options. Every step runs on the calling thread, and the outcome is kept in status for the render
 * method to draw.
 */
package net.mcreator.pvpmc;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Stream;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3283;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class PvpMcSoundSettingsScreen extends class_437 {
	/**
	 * Folder name of the generated pack, resolved by importedPackRoot; activateImportedPack also
	 * finds the pack id by searching for this string, so both uses must stay in step.
	 */
	private static final String PACK_FOLDER = "pvp_mc_imported_sounds";
	private class_342 pathBox;
	/**
	 * Message drawn below the buttons; importSound replaces it after every attempt.
	 */
	private class_2561 status = class_2561.method_43470("Paste a .ogg, .mp3, or .wav path, then import.");

	public PvpMcSoundSettingsScreen() {
		super(class_2561.method_43470("Pvp Mc Sounds"));
	}

	@Override
	protected void method_25426() {
		int centerX = field_22789 / 2;
		// Layout hangs off the screen center: the path box sits 58 px above it, and the buttons
		// sit at top + 30, + 56 and + 94. Done therefore ends at center + 56, just above the
		// status line drawn at center + 66.
		int top = field_22790 / 2 - 58;
		pathBox = new class_342(field_22793, centerX - 145, top, 290, 20, class_2561.method_43470("Sound file path"));
		pathBox.method_1880(512);
		pathBox.method_47404(class_2561.method_43470("C:\\Users\\you\\Downloads\\click.mp3"));
		method_37063(pathBox);
		method_37063(class_4185.method_46430(class_2561.method_43470("Import keyboard sound"), button -> importSound("keyboard")).method_46434(centerX - 105, top + 30, 210, 20).method_46431());
		method_37063(class_4185.method_46430(class_2561.method_43470("Import mouse sound"), button -> importSound("mouse")).method_46434(centerX - 105, top + 56, 210, 20).method_46431());
		method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> method_25419()).method_46434(centerX - 105, top + 94, 210, 20).method_46431());
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		super.method_25394(context, mouseX, mouseY, delta);
		context.method_27534(field_22793, field_22785, field_22789 / 2, 32, 0xFFFFFF);
		// Status is read again on every frame, so a new message from importSound shows at once
		// without rebuilding any widgets.
		context.method_27534(field_22793, status, field_22789 / 2, field_22790 / 2 + 66, 0xC0C0C0);
	}

	private void importSound(String type) {
		// A null pathBox counts as empty input, which gets the same prompt as a blank field.
		String rawPath = pathBox == null ? "" : pathBox.method_1882().trim();
		if (rawPath.isEmpty()) {
			status = class_2561.method_43470("Paste a sound file path first.");
			return;
		}
		try {
			// All double quotes are stripped, so a path pasted with surrounding quotes such as
			// "click.mp3" becomes click.mp3.
			Path input = Path.of(rawPath.replace("\"", ""));
			// Missing files and directories fail here, before any pack file is touched.
			if (!Files.isRegularFile(input))
				throw new IOException("file not found");
			Path output = writeImportedSound(type, input);
			activateImportedPack();
			status = class_2561.method_43470("Imported " + input.getFileName() + " as " + output.getFileName() + ".");
		} catch (Exception error) {
			// Any failure, including a malformed path string, an unsupported extension or an
			// ffmpeg error, is logged with its stack trace and shown to the user by its message.
			PvpMcMod.LOGGER.error("Failed to import {} sound", type, error);
			status = class_2561.method_43470("Import failed: " + error.getMessage());
		}
	}

	private Path writeImportedSound(String type, Path input) throws IOException, InterruptedException {
		// The extension picks the route and is compared in lower case: Click.MP3 gives mp3 and
		// goes to ffmpeg, while a name with no dot gives an empty string and is rejected.
		String extension = getExtension(input);
		if (!extension.equals("ogg") && !extension.equals("mp3") && !extension.equals("wav"))
			throw new IOException("use .ogg, .mp3, or .wav");
		Path soundsDir = importedPackRoot().resolve("assets/pvp_mc/sounds/ui");
		Files.createDirectories(soundsDir);
		// The output name depends only on type, so a later import of the same type overwrites the
		// earlier one whatever its source format, while keyboard and mouse files live side by
		// side.
		Path output = soundsDir.resolve("imported_" + type + ".ogg");
		if (extension.equals("ogg")) {
			Files.copy(input, output, StandardCopyOption.REPLACE_EXISTING);
		} else {
			convertToOgg(input, output);
		}
		// Pack files are rewritten only after the sound file is in place, so the existence checks
		// in writePackFiles already see the new file.
		writePackFiles();
		return output;
	}

	private void convertToOgg(Path input, Path output) throws IOException, InterruptedException {
		Path ffmpeg = findFfmpeg();
		if (ffmpeg == null)
			throw new IOException("ffmpeg not found for MP3/WAV conversion; import .ogg or install ffmpeg");
		// The filter keeps the first 0.18 s and resets timestamps, band-limits the sound to 120 Hz
		// to 10 kHz, then compresses and loudness-normalizes it. The fade-out starts at 0.13 s and
		// lasts 0.05 s, ending exactly at the trim point. Output is 44.1 kHz mono Vorbis, and -y
		// lets ffmpeg overwrite an earlier import.
		List<String> command = List.of(ffmpeg.toString(), "-y", "-i", input.toString(), "-af", "atrim=0:0.18,asetpts=N/SR/TB,highpass=f=120,lowpass=f=10000,acompressor=threshold=-20dB:ratio=2.3:attack=2:release=35,loudnorm=I=-18:TP=-2:LRA=7,afade=t=out:st=0.13:d=0.05",
				"-ar", "44100", "-ac", "1", "-c:a", "libvorbis", "-q:a", "5", output.toString());
		Process process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		// Blocks the render thread until ffmpeg exits; stderr is merged into stdout, which is
		// discarded so a long log cannot fill the pipe and stall ffmpeg.
		if (process.waitFor() != 0)
			throw new IOException("ffmpeg conversion failed");
	}

	private void writePackFiles() throws IOException {
		Path pack = importedPackRoot();
		Files.createDirectories(pack.resolve("assets/pvp_mc"));
		// pack.mcmeta is rewritten with the same fixed content on every import.
		Files.writeString(pack.resolve("pack.mcmeta"), """
		{
		  "pack": {
		    "pack_format": 75,
		    "min_format": [75, 0],
		    "max_format": [75, 0],
		    "description": "Pvp Mc imported click sounds"
		  }
		}
		""", StandardCharsets.UTF_8);
		// Both flags come from the files on disk rather than from this import, so importing a
		// mouse sound keeps an earlier keyboard entry.
		boolean hasKeyboard = Files.exists(pack.resolve("assets/pvp_mc/sounds/ui/imported_keyboard.ogg"));
		boolean hasMouse = Files.exists(pack.resolve("assets/pvp_mc/sounds/ui/imported_mouse.ogg"));
		// Keyboard entries are numbered from 1 to match the ui.key_press_1 to ui.key_press_N ids;
		// with six ids, one keyboard import adds six entries that all point at the same file.
		List<String> entries = new ArrayList<>();
		// The keyboard sound replaces every key-press variant that PvpMcSounds registers.
		if (hasKeyboard)
			for (int i = 1; i <= PvpMcSounds.KEY_PRESS_IDS.length; i++)
				entries.add("""
				  "ui.key_press_%d": {
				    "replace": true,
				    "sounds": [{"name": "pvp_mc:ui/imported_keyboard", "volume": 0.65, "pitch": 1.0}]
				  }""".formatted(i));
		if (hasMouse)
			entries.add("""
			  "ui.mouse_click": {
			    "replace": true,
			    "sounds": [{"name": "pvp_mc:ui/imported_mouse", "volume": 0.7, "pitch": 1.0}]
			  }""");
		// Entries are joined with commas into a single JSON object, and the whole file is replaced
		// each time.
		Files.writeString(pack.resolve("assets/pvp_mc/sounds.json"), "{\n" + String.join(",\n", entries) + "\n}\n", StandardCharsets.UTF_8);
	}

	private void activateImportedPack() {
		class_310 client = class_310.method_1551();
		class_3283 manager = client.method_1520();
		manager.method_14445();
		// The pack id is matched by substring on the folder name, and the first match wins. If
		// nothing matches, no selection is changed or saved, but method_1521 still runs.
		String packId = manager.method_29206().stream().filter(id -> id.contains(PACK_FOLDER)).findFirst().orElse(null);
		if (packId != null) {
			// Works on a copy of the current selection, so packs that are already enabled stay
			// enabled and this pack is added only once.
			List<String> selected = new ArrayList<>(manager.method_29210());
			if (!selected.contains(packId))
				selected.add(packId);
			manager.method_14447(selected);
			client.field_1690.method_49598(manager);
			client.field_1690.method_1640();
		}
		client.method_1521();
	}

	private Path importedPackRoot() {
		return class_310.method_1551().method_1479().resolve(PACK_FOLDER);
	}

	private String getExtension(Path path) {
		String name = path.getFileName().toString();
		int index = name.lastIndexOf('.');
		return index == -1 ? "" : name.substring(index + 1).toLowerCase(Locale.ROOT);
	}

	/**
	 * Lookup order is the PVP_MC_FFMPEG environment variable if it names an existing file, then
	 * the first ffmpeg*.exe found at most 8 levels below the user's AppData\Roaming\Python folder,
	 * then the bare name ffmpeg. ProcessBuilder resolves that bare name through PATH when the
	 * process starts. Errors while walking the folder are ignored, and the lookup falls through to
	 * the bare name.
	 */
	private Path findFfmpeg() {
		String override = System.getenv("PVP_MC_FFMPEG");
		if (override != null && Files.isRegularFile(Path.of(override)))
			return Path.of(override);
		Path appData = Path.of(System.getProperty("user.home"), "AppData", "Roaming", "Python");
		if (Files.isDirectory(appData)) {
			try (Stream<Path> paths = Files.walk(appData, 8)) {
				Path found = paths.filter(path -> path.getFileName().toString().startsWith("ffmpeg") && path.getFileName().toString().endsWith(".exe")).findFirst().orElse(null);
				if (found != null)
					return found;
			} catch (IOException ignored) {
			}
		}
		return Path.of("ffmpeg");
	}
}

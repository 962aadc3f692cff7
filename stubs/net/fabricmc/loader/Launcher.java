// Stand-in for the game and Fabric Loader: starts the mod over run/, opens its screen with O and imports args[0] as the args[1] (keyboard or mouse) sound.
package net.fabricmc.loader;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import org.lwjgl.glfw.GLFW;

public class Launcher {
	public static void main(String[] args) throws Exception {
		Path game = Path.of("run");
		class_310 client = new class_310(game);
		loadMod();
		importFile(client, args[0], args[1]);
		Path pack = client.method_1479().resolve("pvp_mc_imported_sounds");
		if (Files.isDirectory(pack))
			try (Stream<Path> files = Files.walk(pack)) {
				files.filter(Files::isRegularFile).forEach(System.out::println);
			}
		if (Files.exists(game.resolve("options.txt")))
			System.out.print(Files.readString(game.resolve("options.txt")));
	}

	/** Calls the main, then the client entrypoints that fabric.mod.json names. */
	public static void loadMod() throws Exception {
		String modJson;
		try (InputStream in = Launcher.class.getResourceAsStream("/fabric.mod.json")) {
			modJson = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		for (String entrypoint : new String[] {"main", "client"}) {
			// Only plain string entries are read, while Fabric also accepts objects with an
			// adapter and a value.
			Matcher list = Pattern.compile("\"" + entrypoint + "\"\\s*:\\s*\\[([^\\]]*)\\]").matcher(modJson);
			Matcher names = Pattern.compile("\"([^\"]+)\"").matcher(list.find() ? list.group(1) : "");
			while (names.find()) {
				// Needs a public no-argument constructor, while Fabric also takes static fields
				// and methods as entrypoints.
				Object instance = Class.forName(names.group(1)).getConstructor().newInstance();
				if (entrypoint.equals("main"))
					((ModInitializer) instance).onInitialize();
				else
					((ClientModInitializer) instance).onInitializeClient();
			}
		}
	}

	public static class_437 pressO(class_310 client) {
		class_304.press(GLFW.GLFW_KEY_O);
		client.tick();
		return client.screen;
	}

	/** Opens the screen with O, types the file, presses the type's import button, renders and presses Done; returns the texts drawn. */
	public static List<String> importFile(class_310 client, String file, String type) {
		class_437 screen = pressO(client);
		((class_342) screen.children.stream().filter(child -> child instanceof class_342).findFirst().orElseThrow()).type(file);
		button(screen, "Import " + type + " sound").press();
		class_332 context = new class_332();
		screen.method_25394(context, 0, 0, 0);
		button(screen, "Done").press();
		return context.drawn;
	}

	public static class_4185 button(class_437 screen, String label) {
		return (class_4185) screen.children.stream().filter(child -> child instanceof class_4185 button && button.label.string().equals(label)).findFirst().orElseThrow();
	}
}

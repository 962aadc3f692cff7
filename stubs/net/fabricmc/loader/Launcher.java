// Stand-in for the game and Fabric Loader: starts the mod over run/, opens its screen with O and imports args[0] as the args[1] (keyboard or mouse) sound.
package net.fabricmc.loader;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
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
		class_310 client = new class_310(Path.of("run"));
		loadMod();
		class_437 screen = pressO(client);
		field(screen).type(args[0]);
		button(screen, "Import " + args[1] + " sound").press();
		screen.method_25394(new class_332(), 0, 0, 0);
		try (Stream<Path> files = Files.walk(client.method_1479().resolve("pvp_mc_imported_sounds"))) {
			files.filter(Files::isRegularFile).forEach(System.out::println);
		}
		Path options = Path.of("run", "options.txt");
		if (Files.exists(options))
			System.out.print(Files.readString(options));
		button(screen, "Done").press();
	}

	/** Calls the main, then the client entrypoints that fabric.mod.json names. */
	public static void loadMod() throws Exception {
		String modJson;
		try (InputStream in = Launcher.class.getResourceAsStream("/fabric.mod.json")) {
			modJson = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		for (String entrypoint : new String[] {"main", "client"}) {
			Matcher list = Pattern.compile("\"" + entrypoint + "\"\\s*:\\s*\\[([^\\]]*)\\]").matcher(modJson);
			Matcher names = Pattern.compile("\"([^\"]+)\"").matcher(list.find() ? list.group(1) : "");
			while (names.find()) {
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

	public static class_342 field(class_437 screen) {
		return (class_342) screen.children.stream().filter(child -> child instanceof class_342).findFirst().orElseThrow();
	}

	public static class_4185 button(class_437 screen, String label) {
		return (class_4185) screen.children.stream().filter(child -> child instanceof class_4185 button && button.label.string().equals(label)).findFirst().orElseThrow();
	}
}

// Stand-in for the Minecraft client, made over a game folder.
package net.minecraft;

import java.nio.file.Path;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
	private static class_310 instance;
	private final Path gameDir;
	private final class_3283 packManager;
	public final class_315 field_1690;
	public class_437 screen;

	public class_310(Path gameDir) {
		this.gameDir = gameDir;
		packManager = new class_3283(method_1479());
		field_1690 = new class_315(gameDir.resolve("options.txt"));
		instance = this;
	}

	public static class_310 method_1551() {
		return instance;
	}

	public void method_1507(class_437 screen) {
		this.screen = screen;
		if (screen == null)
			return;
		// The default 854x480 window at GUI scale 2.
		screen.field_22789 = 427;
		screen.field_22790 = 240;
		screen.field_22793 = new class_327();
		screen.children.clear();
		screen.method_25426();
	}

	public class_3283 method_1520() {
		return packManager;
	}

	/**
	 * Only prints the enabled packs; Minecraft's reloadResources actually reloads them.
	 */
	public void method_1521() {
		System.out.println("Reloading resources with " + packManager.method_29210());
	}

	public Path method_1479() {
		return gameDir.resolve("resourcepacks");
	}

	/**
	 * Only runs the end-of-tick listeners; Minecraft's tick updates the game first.
	 */
	public void tick() {
		ClientTickEvents.END_CLIENT_TICK.invoke(this);
	}
}

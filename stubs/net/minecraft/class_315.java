// Stand-in for Minecraft's game options: only the enabled resource packs, saved to options.txt.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

public class class_315 {
	private final Path file;
	private List<String> resourcePacks = List.of();

	public class_315(Path file) {
		this.file = file;
	}

	public void method_49598(class_3283 manager) {
		resourcePacks = List.copyOf(manager.method_29210());
	}

	public void method_1640() {
		try {
			// Writes only this line, whereas Minecraft's options file holds every setting.
			Files.writeString(file, resourcePacks.stream().map(id -> "\"" + id + "\"").collect(Collectors.joining(",", "resourcePacks:[", "]\n")));
		} catch (IOException error) {
			throw new UncheckedIOException(error);
		}
	}
}

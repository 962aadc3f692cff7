// Stand-in for Minecraft's resource pack manager: "vanilla" and a "file/" pack for each folder of the resourcepacks folder with a pack.mcmeta.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Stream;

public class class_3283 {
	private final Path folder;
	private final List<String> ids = new ArrayList<>();
	private List<String> enabled = List.of("vanilla");

	public class_3283(Path folder) {
		this.folder = folder;
		method_14445();
	}

	public void method_14445() {
		ids.clear();
		ids.add("vanilla");
		if (!Files.isDirectory(folder))
			return;
		try (Stream<Path> packs = Files.list(folder)) {
			// Only folders are found here; Minecraft also lists zipped packs.
			packs.filter(pack -> Files.isRegularFile(pack.resolve("pack.mcmeta"))).sorted().forEach(pack -> ids.add("file/" + pack.getFileName()));
		} catch (IOException error) {
			throw new UncheckedIOException(error);
		}
	}

	public Collection<String> method_29206() {
		return List.copyOf(ids);
	}

	public Collection<String> method_29210() {
		return enabled;
	}

	public void method_14447(Collection<String> ids) {
		enabled = ids.stream().filter(this.ids::contains).toList();
	}
}

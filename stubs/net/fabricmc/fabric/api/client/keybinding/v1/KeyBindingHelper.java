// Stand-in for Fabric API's key binding helper.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_304;

public final class KeyBindingHelper {
	private static final Set<String> NAMES = new HashSet<>();

	public static class_304 registerKeyBinding(class_304 binding) {
		if (!NAMES.add(binding.name))
			throw new IllegalArgumentException("Key binding already registered: " + binding.name);
		return binding;
	}
}

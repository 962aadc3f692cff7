// Stand-in for Minecraft's key binding.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
	private static final List<class_304> ALL = new ArrayList<>();
	public final String name;
	private final int code;
	private int queuedPresses;

	/**
	 * Type and category are ignored here; Minecraft's key binding keeps both.
	 */
	public class_304(String name, class_3675.class_307 type, int code, class_11900 category) {
		this.name = name;
		this.code = code;
		ALL.add(this);
	}

	public boolean method_1436() {
		if (queuedPresses == 0)
			return false;
		queuedPresses--;
		return true;
	}

	public static void press(int code) {
		for (class_304 binding : ALL)
			if (binding.code == code)
				binding.queuedPresses++;
	}

	public record class_11900(class_2960 id) {
		public static class_11900 method_74698(class_2960 id) {
			return new class_11900(id);
		}
	}
}

// Stand-in for Minecraft's button.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 {
	public final class_2561 label;
	private final Consumer<class_4185> onPress;

	private class_4185(class_2561 label, Consumer<class_4185> onPress) {
		this.label = label;
		this.onPress = onPress;
	}

	public static Builder method_46430(class_2561 label, Consumer<class_4185> onPress) {
		return new Builder(new class_4185(label, onPress));
	}

	public void press() {
		onPress.accept(this);
	}

	public record Builder(class_4185 button) {
		/**
		 * Ignores the bounds, which Minecraft's builder applies to the button.
		 */
		public Builder method_46434(int x, int y, int width, int height) {
			return this;
		}

		public class_4185 method_46431() {
			return button;
		}
	}
}

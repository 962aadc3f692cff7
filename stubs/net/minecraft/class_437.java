// Stand-in for Minecraft's screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
	public final List<Object> children = new ArrayList<>();
	protected final class_2561 field_22785;
	protected class_327 field_22793;
	public int field_22789;
	public int field_22790;

	protected class_437(class_2561 title) {
		field_22785 = title;
	}

	protected void method_25426() {
	}

	/**
	 * Draws nothing here; Minecraft's screen renders each added drawable.
	 */
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
	}

	protected <T> T method_37063(T widget) {
		children.add(widget);
		return widget;
	}

	public void method_25419() {
		class_310.method_1551().method_1507(null);
	}
}

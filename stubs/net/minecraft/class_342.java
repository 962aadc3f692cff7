// Stand-in for Minecraft's text field.
package net.minecraft;

public class class_342 {
	private int maxLength = 32;
	private String text = "";

	public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 message) {
	}

	public void method_1880(int maxLength) {
		this.maxLength = maxLength;
	}

	/**
	 * Ignored here; Minecraft draws the placeholder in an empty field.
	 */
	public void method_47404(class_2561 placeholder) {
	}

	public String method_1882() {
		return text;
	}

	public void type(String typed) {
		text += typed;
		text = text.substring(0, Math.min(text.length(), maxLength));
	}
}

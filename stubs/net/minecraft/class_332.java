// Stand-in for Minecraft's draw context: collects and prints the texts drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
	public final List<String> drawn = new ArrayList<>();

	public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
		drawn.add(text.string());
		// This also prints the text, unlike Minecraft.
		System.out.println(text.string());
	}
}

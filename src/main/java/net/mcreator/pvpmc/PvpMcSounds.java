/*
 * Defines six key-press sound events and one mouse-click event from fixed pvp_mc ids and registers
 * all seven in one registry through register. nextKeyPressSound hands out key-press variants at
 * random without repeating the previous pick. lastKeyPressIndex is static state shared by every
 * caller of nextKeyPressSound.
 */
package net.mcreator.pvpmc;

import java.util.Random;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class PvpMcSounds {
	private static final Random RANDOM = new Random();
	private static int lastKeyPressIndex = -1;

	public static final class_2960[] KEY_PRESS_IDS = {
			class_2960.method_60655("pvp_mc", "ui.key_press_1"),
			class_2960.method_60655("pvp_mc", "ui.key_press_2"),
			class_2960.method_60655("pvp_mc", "ui.key_press_3"),
			class_2960.method_60655("pvp_mc", "ui.key_press_4"),
			class_2960.method_60655("pvp_mc", "ui.key_press_5"),
			class_2960.method_60655("pvp_mc", "ui.key_press_6")
	};
	/**
	 * Built index for index from KEY_PRESS_IDS, so both arrays must keep the same length and
	 * order; register depends on this pairing.
	 */
	public static final class_3414[] KEY_PRESS_VARIANTS = {
			class_3414.method_47908(KEY_PRESS_IDS[0]),
			class_3414.method_47908(KEY_PRESS_IDS[1]),
			class_3414.method_47908(KEY_PRESS_IDS[2]),
			class_3414.method_47908(KEY_PRESS_IDS[3]),
			class_3414.method_47908(KEY_PRESS_IDS[4]),
			class_3414.method_47908(KEY_PRESS_IDS[5])
	};
	public static final class_2960 MOUSE_CLICK_ID = class_2960.method_60655("pvp_mc", "ui.mouse_click");
	public static final class_3414 MOUSE_CLICK = class_3414.method_47908(MOUSE_CLICK_ID);

	public static void register() {
		for (int i = 0; i < KEY_PRESS_VARIANTS.length; i++) {
			class_2378.method_10230(class_7923.field_41172, KEY_PRESS_IDS[i], KEY_PRESS_VARIANTS[i]);
		}
		class_2378.method_10230(class_7923.field_41172, MOUSE_CLICK_ID, MOUSE_CLICK);
	}

	public static class_3414 nextKeyPressSound() {
		// With a single variant the redraw loop below could never finish after the first call, so
		// that variant is returned directly.
		if (KEY_PRESS_VARIANTS.length == 1)
			return KEY_PRESS_VARIANTS[0];
		int next;
		// Draws again until the index differs from the last one: with last = 2, a draw of 2 is
		// rejected and a draw of 4 returns variant 4. The starting value of -1 lets any index
		// through on the first call.
		do {
			next = RANDOM.nextInt(KEY_PRESS_VARIANTS.length);
		} while (next == lastKeyPressIndex);
		lastKeyPressIndex = next;
		return KEY_PRESS_VARIANTS[next];
	}
}

/*
 * Shared constants: the mod id, the menu index of the added elytra slot, and its screen and frame
 * offsets.
 */
package dev.zaldetor;

public final class ZaldeTor {
	public static final String MOD_ID = "zaldetor";
	public static final int MENU_SLOT_ID = 46;
	public static final int SLOT_X = -18;
	public static final int SLOT_Y = 26;
	public static final int FRAME_OFFSET_X = -3;
	public static final int FRAME_OFFSET_Y = -2;

	private ZaldeTor() {
	}
}

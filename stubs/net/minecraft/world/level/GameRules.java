// Stand-in for Minecraft's GameRules: the boolean rules that are on.
package net.minecraft.world.level;

import java.util.HashSet;

public final class GameRules extends HashSet<String> {
	public static final String RULE_KEEPINVENTORY = "keepInventory";

	public boolean getBoolean(String rule) {
		return this.contains(rule);
	}
}

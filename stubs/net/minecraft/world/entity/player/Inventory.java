// Stand-in for Minecraft's player Inventory.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;

public final class Inventory extends SimpleContainer {
	public Inventory(Player player) {
		super(41);
	}
}

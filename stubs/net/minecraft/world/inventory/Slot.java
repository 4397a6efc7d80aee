// Stand-in for Minecraft's Slot: one menu slot over one container index.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
	private final Container container;
	private final int slot;

	/**
	 * x and y are dropped; Minecraft's Slot stores them.
	 */
	public Slot(Container container, int slot, int x, int y) {
		this.container = container;
		this.slot = slot;
	}

	public boolean mayPlace(ItemStack stack) {
		return true;
	}

	public ItemStack getItem() {
		return this.container.getItem(this.slot);
	}

	public boolean hasItem() {
		return !this.getItem().isEmpty();
	}

	public void setByPlayer(ItemStack stack) {
		this.container.setItem(this.slot, stack);
		this.setChanged();
	}

	public ItemStack remove(int amount) {
		return this.container.removeItem(this.slot, amount);
	}

	public void setChanged() {
		this.container.setChanged();
	}

	public void onTake(Player player, ItemStack stack) {
		this.setChanged();
	}
}

// Stand-in for Minecraft's player Inventory.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public final class Inventory implements Container {
	private final ItemStack[] items = new ItemStack[41];

	public Inventory(Player player) {
		this.clearContent();
	}

	@Override
	public int getContainerSize() {
		return this.items.length;
	}

	@Override
	public boolean isEmpty() {
		return Arrays.stream(this.items).allMatch(ItemStack::isEmpty);
	}

	@Override
	public ItemStack getItem(int slot) {
		return this.items[slot];
	}

	@Override
	public ItemStack removeItem(int slot, int amount) {
		// Any positive amount empties the slot; Minecraft's splits off only that many.
		return amount > 0 ? this.removeItemNoUpdate(slot) : ItemStack.EMPTY;
	}

	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		ItemStack current = this.items[slot];
		this.items[slot] = ItemStack.EMPTY;
		return current;
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		this.items[slot] = stack;
	}

	@Override
	public void setChanged() {
	}

	@Override
	public boolean stillValid(Player player) {
		return true;
	}

	@Override
	public void clearContent() {
		Arrays.fill(this.items, ItemStack.EMPTY);
	}
}

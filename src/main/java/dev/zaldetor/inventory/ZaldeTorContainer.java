/*
 * Adapts the stored elytra to the vanilla Container interface so a menu slot can show and change
 * it. Slot 0 is the only real slot; other indexes read as empty and ignore writes. Removal copies
 * the current stack before clearing storage, and setChanged rewrites the stored value so the
 * synced entity data is sent again.
 */
package dev.zaldetor.inventory;

import dev.zaldetor.api.ZaldeTorAccess;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Single-slot view over the player's stored elytra; it holds no stack of its own, so every read
 * and write goes through ZaldeTorAccess.
 */
public final class ZaldeTorContainer implements Container {
	private final Player player;

	public ZaldeTorContainer(Player player) {
		this.player = player;
	}

	@Override
	public int getContainerSize() {
		return 1;
	}

	@Override
	public boolean isEmpty() {
		return ZaldeTorAccess.get(player).isEmpty();
	}

	@Override
	public ItemStack getItem(int slot) {
		return slot == 0 ? ZaldeTorAccess.get(player) : ItemStack.EMPTY;
	}

	@Override
	public ItemStack removeItem(int slot, int amount) {
		// The amount only has to be positive, because the stored stack holds one item and is
		// always removed whole.
		if (slot != 0 || amount <= 0) {
			return ItemStack.EMPTY;
		}

		ItemStack current = ZaldeTorAccess.get(player);
		if (current.isEmpty()) {
			return ItemStack.EMPTY;
		}

		ItemStack removed = current.copy();
		ZaldeTorAccess.set(player, ItemStack.EMPTY);
		return removed;
	}

	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		if (slot != 0) {
			return ItemStack.EMPTY;
		}

		ItemStack current = ZaldeTorAccess.get(player);
		if (current.isEmpty()) {
			return ItemStack.EMPTY;
		}

		ItemStack removed = current.copy();
		ZaldeTorAccess.set(player, ItemStack.EMPTY);
		return removed;
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		if (slot != 0) {
			return;
		}

		// A non-elytra stack is ignored rather than stored, which leaves the previous elytra in
		// place.
		if (stack.isEmpty() || stack.is(Items.ELYTRA)) {
			ZaldeTorAccess.set(player, stack);
		}
	}

	@Override
	public void setChanged() {
		ZaldeTorAccess.set(player, ZaldeTorAccess.get(player));
	}

	@Override
	public boolean stillValid(Player player) {
		// Valid only for the owning player, and only until that entity is removed.
		return player == this.player && !player.isRemoved();
	}

	@Override
	public void clearContent() {
		ZaldeTorAccess.set(player, ItemStack.EMPTY);
	}
}

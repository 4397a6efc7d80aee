/*
 * Reads and writes the player's stored elytra by casting the player to ZaldeTorHolder; every write
 * is sanitized first, and usability is judged from remaining durability.
 */
package dev.zaldetor.api;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class ZaldeTorAccess {
	private ZaldeTorAccess() {
	}

	public static ItemStack get(Player player) {
		return ((ZaldeTorHolder) player).zaldetor$getElytra();
	}

	public static void set(Player player, ItemStack stack) {
		((ZaldeTorHolder) player).zaldetor$setElytra(sanitize(stack));
	}

	/**
	 * Null, empty or non-elytra input becomes EMPTY; anything else is copied with its count forced
	 * to 1, so the caller's own stack instance is not the one stored.
	 */
	public static ItemStack sanitize(ItemStack stack) {
		if (stack == null || stack.isEmpty() || !stack.is(Items.ELYTRA)) {
			return ItemStack.EMPTY;
		}

		ItemStack copy = stack.copy();
		copy.setCount(1);
		return copy;
	}

	public static boolean hasUsableElytra(Player player) {
		ItemStack stack = get(player);
		// Usable means at least two durability points remain: with a max of 432, damage 430 passes
		// and 431 fails.
		return stack.is(Items.ELYTRA) && stack.getDamageValue() < stack.getMaxDamage() - 1;
	}
}

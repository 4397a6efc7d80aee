/*
 * Restricts a menu slot to elytra: mayPlace rejects every other item, while storing, taking and
 * counting are left to the base Slot.
 */
package dev.zaldetor.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * The extra menu slot; it accepts elytra only.
 */
public final class ElytraOnlySlot extends Slot {
	public ElytraOnlySlot(Container container, int index, int x, int y) {
		super(container, index, x, y);
	}

	@Override
	public boolean mayPlace(ItemStack stack) {
		return stack.is(Items.ELYTRA);
	}
}

package dev.zaldetor.api;

import net.minecraft.world.item.ItemStack;

/**
 * Implemented on Player by a mixin; ZaldeTorAccess casts any Player to this interface.
 */
public interface ZaldeTorHolder {
	ItemStack zaldetor$getElytra();

	void zaldetor$setElytra(ItemStack stack);
}

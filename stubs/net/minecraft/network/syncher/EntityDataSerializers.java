// Stand-in for Minecraft's EntityDataSerializers.
package net.minecraft.network.syncher;

import net.minecraft.world.item.ItemStack;

public final class EntityDataSerializers {
	/**
	 * A class here, not Minecraft's serializer.
	 */
	public static final Class<ItemStack> ITEM_STACK = ItemStack.class;
}

// Stand-in for Minecraft's InventoryMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;

public class InventoryMenu extends RecipeBookMenu<CraftingInput, CraftingRecipe> {
	// Crafting 0 to 4, armor 5 to 8, main inventory 9 to 35, hotbar 36 to 44, offhand 45.
	public InventoryMenu(Inventory inventory, boolean active, Player owner) {
		super(null, 0);
		// A spare Inventory serves as the crafting grid.
		Container crafting = new Inventory(owner);
		for (int i = 0; i < 46; i++) {
			this.addSlot(i < 5 ? new Slot(crafting, i, 0, 0) : new Slot(inventory, i < 9 ? 44 - i : i < 36 ? i : i < 45 ? i - 36 : 40, 0, 0));
		}
	}

	public ItemStack quickMoveStack(Player player, int index) {
		// Moves nothing; Minecraft moves the stack between sections.
		return ItemStack.EMPTY;
	}
}

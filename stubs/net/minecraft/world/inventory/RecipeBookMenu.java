// Stand-in for Minecraft's RecipeBookMenu, with its base class's slot list.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

public abstract class RecipeBookMenu<I, R> {
	public final List<Slot> slots = new ArrayList<>();

	protected RecipeBookMenu(MenuType<?> type, int containerId) {
	}

	protected Slot addSlot(Slot slot) {
		this.slots.add(slot);
		return slot;
	}
}

/*
 * Adds the elytra slot to the player inventory menu and handles shift-click transfers into and out
 * of it. The slot is appended after the vanilla slots 0 to 45, so it is looked up at MENU_SLOT_ID.
 * The quick-move hook only claims elytra moves involving that slot and otherwise lets vanilla run.
 */
package dev.zaldetor.mixin;

import dev.zaldetor.ZaldeTor;
import dev.zaldetor.inventory.ElytraOnlySlot;
import dev.zaldetor.inventory.ZaldeTorContainer;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = InventoryMenu.class, remap = false)
public abstract class InventoryMenuMixin extends RecipeBookMenu<CraftingInput, CraftingRecipe> {
	protected InventoryMenuMixin(MenuType<?> type, int containerId) {
		super(type, containerId);
	}

	@Inject(method = "<init>", at = @At("TAIL"))
	private void zaldetor$addSlot(Inventory inventory, boolean active, Player owner, CallbackInfo ci) {
		// Runs after construction finishes, so the slot lands after every vanilla slot; the
		// container wraps the menu's owner rather than holding a stack.
		this.addSlot(new ElytraOnlySlot(new ZaldeTorContainer(owner), 0, ZaldeTor.SLOT_X, ZaldeTor.SLOT_Y));
	}

	@Inject(method = "quickMoveStack", at = @At("HEAD"), cancellable = true)
	private void zaldetor$quickMove(Player player, int index, CallbackInfoReturnable<ItemStack> cir) {
		// Out-of-range or empty sources fall through to vanilla handling.
		if (index < 0 || index >= this.slots.size()) {
			return;
		}

		Slot source = this.slots.get(index);
		if (!source.hasItem()) {
			return;
		}

		ItemStack sourceStack = source.getItem();

		// Sources 9 to 45 are the main inventory, hotbar and offhand; the size check covers a menu
		// where the extra slot is absent.
		if (index >= 9 && index < ZaldeTor.MENU_SLOT_ID && sourceStack.is(Items.ELYTRA) && this.slots.size() > ZaldeTor.MENU_SLOT_ID) {
			Slot target = this.slots.get(ZaldeTor.MENU_SLOT_ID);
			// If the elytra slot is full or refuses the item, returning without a value lets
			// vanilla move the stack normally.
			if (!target.hasItem() && target.mayPlace(sourceStack)) {
				ItemStack original = sourceStack.copy();
				// The target gets its copy before the source is emptied, and the returned copy
				// tells vanilla the move succeeded.
				target.setByPlayer(original.copy());
				source.setByPlayer(ItemStack.EMPTY);
				source.setChanged();
				target.setChanged();
				source.onTake(player, original);
				cir.setReturnValue(original);
			}
			return;
		}

		if (index == ZaldeTor.MENU_SLOT_ID) {
			// Scans slots 9 to 44 in order, so the first empty main-inventory or hotbar slot wins;
			// the offhand is never a target.
			for (int targetIndex = 9; targetIndex < 45; targetIndex++) {
				Slot target = this.slots.get(targetIndex);
				if (!target.hasItem() && target.mayPlace(sourceStack)) {
					ItemStack original = sourceStack.copy();
					target.setByPlayer(original.copy());
					source.setByPlayer(ItemStack.EMPTY);
					source.setChanged();
					target.setChanged();
					source.onTake(player, original);
					cir.setReturnValue(original);
					return;
				}
			}
			// Returning EMPTY when no slot is free cancels vanilla and leaves the elytra where it
			// was.
			cir.setReturnValue(ItemStack.EMPTY);
		}
	}
}

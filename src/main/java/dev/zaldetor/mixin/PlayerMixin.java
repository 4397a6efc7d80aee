/*
 * Stores the extra elytra on every Player as a synced entity-data value, so the server's stack
 * reaches the client and both sides read the same one. Writes are normalized to one elytra or
 * EMPTY. Saving writes the stack under its own NBT key only when present, and loading restores it
 * or clears it. On death the stack is dropped and cleared unless keepInventory is on.
 */
package dev.zaldetor.mixin;

import dev.zaldetor.api.ZaldeTorHolder;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = Player.class, remap = false)
public abstract class PlayerMixin implements ZaldeTorHolder {
	@Unique
	private static final String ZALDETOR_NBT_KEY = "ZaldeTor";

	@Unique
	private static final EntityDataAccessor<ItemStack> ZALDETOR_DATA =
		SynchedEntityData.defineId(Player.class, EntityDataSerializers.ITEM_STACK);

	@Inject(method = "defineSynchedData", at = @At("TAIL"))
	private void zaldetor$defineSynchedData(SynchedEntityData.Builder builder, CallbackInfo ci) {
		builder.define(ZALDETOR_DATA, ItemStack.EMPTY);
	}

	@Override
	public ItemStack zaldetor$getElytra() {
		return ((Player) (Object) this).getEntityData().get(ZALDETOR_DATA);
	}

	@Override
	public void zaldetor$setElytra(ItemStack stack) {
		Player player = (Player) (Object) this;
		ItemStack value = ItemStack.EMPTY;
		if (stack != null && !stack.isEmpty() && stack.is(Items.ELYTRA)) {
			value = stack.copy();
			value.setCount(1);
		}
		// The force flag marks the entry dirty even if it counts as unchanged, so every write is
		// sent to clients.
		player.getEntityData().set(ZALDETOR_DATA, value, true);
	}

	@Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
	private void zaldetor$save(CompoundTag tag, CallbackInfo ci) {
		Player player = (Player) (Object) this;
		ItemStack stack = this.zaldetor$getElytra();
		// An empty slot writes no key, which load below reads back as EMPTY.
		if (!stack.isEmpty()) {
			tag.put(ZALDETOR_NBT_KEY, stack.save(player.registryAccess()));
		}
	}

	@Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
	private void zaldetor$load(CompoundTag tag, CallbackInfo ci) {
		Player player = (Player) (Object) this;
		if (!tag.contains(ZALDETOR_NBT_KEY, Tag.TAG_COMPOUND)) {
			// A missing or non-compound key clears the slot, so a stack left from earlier is not
			// kept.
			this.zaldetor$setElytra(ItemStack.EMPTY);
			return;
		}

		// parseOptional yields EMPTY for data it cannot read, and setElytra then discards anything
		// that is not an elytra.
		ItemStack stack = ItemStack.parseOptional(player.registryAccess(), tag.getCompound(ZALDETOR_NBT_KEY));
		this.zaldetor$setElytra(stack);
	}

	/**
	 * Runs where vanilla drops inventory on death, and like it keeps the slot under keepInventory;
	 * the slot is cleared after dropping so the item cannot both drop and carry over.
	 */
	@Inject(method = "dropEquipment", at = @At("TAIL"))
	private void zaldetor$dropExtraEquipment(CallbackInfo ci) {
		Player player = (Player) (Object) this;
		ItemStack stack = this.zaldetor$getElytra();
		if (!stack.isEmpty() && !player.level().getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY)) {
			// A copy is dropped before the slot is cleared, so the dropped item does not share the
			// stored instance.
			player.drop(stack.copy(), true);
			this.zaldetor$setElytra(ItemStack.EMPTY);
		}
	}
}

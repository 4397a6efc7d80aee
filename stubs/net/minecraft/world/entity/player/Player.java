// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	public final InventoryMenu inventoryMenu;
	public final List<ItemStack> dropped = new ArrayList<>();

	public Player(Level level) {
		super(level);
		this.inventoryMenu = new InventoryMenu(new Inventory(this), !level.isClientSide(), this);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	/**
	 * Saves nothing here, unlike Minecraft.
	 */
	public void addAdditionalSaveData(CompoundTag tag) {
	}

	public void readAdditionalSaveData(CompoundTag tag) {
	}

	public void die() {
		this.dropEquipment();
	}

	/**
	 * Drops nothing here; Minecraft's drops the inventory unless keepInventory is on.
	 */
	protected void dropEquipment() {
	}

	public void drop(ItemStack stack, boolean includeThrowerName) {
		this.dropped.add(stack);
	}
}

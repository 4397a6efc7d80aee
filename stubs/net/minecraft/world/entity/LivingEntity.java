// Stand-in for Minecraft's LivingEntity, with the Entity parts that are called.
package net.minecraft.world.entity;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public abstract class LivingEntity {
	private final Level level;
	private final SynchedEntityData entityData;
	private final Set<MobEffects> effects = EnumSet.noneOf(MobEffects.class);
	private ItemStack chest = ItemStack.EMPTY;
	private LivingEntity vehicle;
	private boolean onGround;
	private boolean fallFlying;
	private boolean removed;

	protected LivingEntity(Level level) {
		this.level = level;
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
		this.defineSynchedData(builder);
		this.entityData = builder.build();
	}

	protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

	public Level level() {
		return this.level;
	}

	public RegistryAccess registryAccess() {
		// A new instance per call; Minecraft's returns the level's registries.
		return new RegistryAccess();
	}

	public SynchedEntityData getEntityData() {
		return this.entityData;
	}

	public void tick() {
		this.updateFallFlying();
	}

	// The game's rule, durability aside: a glide needs an elytra in the chest slot.
	private void updateFallFlying() {
		// Ground, riding and levitation don't end the glide here, unlike Minecraft's check.
		this.fallFlying &= this.chest.is(Items.ELYTRA);
	}

	// Only the chest slot is kept.
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		this.chest = stack;
	}

	public boolean isFallFlying() {
		return this.fallFlying;
	}

	public void startFallFlying() {
		this.fallFlying = true;
	}

	public void stopFallFlying() {
		this.fallFlying = false;
	}

	public boolean onGround() {
		return this.onGround;
	}

	public void setOnGround(boolean onGround) {
		this.onGround = onGround;
	}

	public boolean isPassenger() {
		return this.vehicle != null;
	}

	public void startRiding(LivingEntity vehicle) {
		this.vehicle = vehicle;
	}

	public boolean hasEffect(MobEffects effect) {
		return this.effects.contains(effect);
	}

	public void addEffect(MobEffects effect) {
		this.effects.add(effect);
	}

	public boolean isRemoved() {
		return this.removed;
	}

	public void discard() {
		this.removed = true;
	}
}

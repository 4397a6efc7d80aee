// Stand-in for Minecraft's ItemStack: item, count and damage.
package net.minecraft.world.item;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null);

	private final Items item;
	private int count;
	private int damage;

	public ItemStack(Items item) {
		this(item, 1, 0);
	}

	private ItemStack(Items item, int count, int damage) {
		this.item = item;
		this.count = count;
		this.damage = damage;
	}

	public boolean isEmpty() {
		return this.item == null || this.count <= 0;
	}

	public boolean is(Items item) {
		return !this.isEmpty() && this.item == item;
	}

	public int getCount() {
		return this.count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getDamageValue() {
		return this.damage;
	}

	public void setDamageValue(int damage) {
		this.damage = damage;
	}

	public int getMaxDamage() {
		return this.item.maxDamage;
	}

	public ItemStack copy() {
		return this.isEmpty() ? EMPTY : new ItemStack(this.item, this.count, this.damage);
	}

	public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
		// Only adds damage; Minecraft's also spares creative players and breaks the stack at its
		// maximum.
		this.damage += amount;
	}

	public Tag save(RegistryAccess registries) {
		CompoundTag tag = new CompoundTag();
		tag.putInt("id", this.item.ordinal());
		tag.putInt("count", this.count);
		tag.putInt("damage", this.damage);
		return tag;
	}

	public static ItemStack parseOptional(RegistryAccess registries, CompoundTag tag) {
		return new ItemStack(Items.values()[tag.getInt("id")], tag.getInt("count"), tag.getInt("damage"));
	}

	@Override
	public boolean equals(Object other) {
		// Equal by item, count and damage; Minecraft's ItemStack keeps identity equality.
		return other instanceof ItemStack stack && stack.item == this.item && stack.count == this.count && stack.damage == this.damage;
	}
}

// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

public enum Items {
	ELYTRA(432),
	STICK(0);

	final int maxDamage;

	Items(int maxDamage) {
		this.maxDamage = maxDamage;
	}
}

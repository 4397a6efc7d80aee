// Stand-in for Minecraft's MenuType.
package net.minecraft.world.inventory;

public final class MenuType<T> {
}

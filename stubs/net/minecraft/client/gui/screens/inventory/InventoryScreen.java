// Stand-in for Minecraft's InventoryScreen: a 176x166 panel centred on the screen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;

public class InventoryScreen {
	public final int height;
	// The open recipe book moves the panel right.
	public int leftPos;
	private final InventoryMenu menu;

	public InventoryScreen(Player player, int width, int height) {
		this.menu = player.inventoryMenu;
		this.height = height;
		this.leftPos = (width - 176) / 2;
	}

	public int getGuiLeft() {
		return this.leftPos;
	}

	public InventoryMenu getMenu() {
		return this.menu;
	}

	/**
	 * Draws nothing, unlike Minecraft, which draws the panel and player.
	 */
	public void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
	}

	public boolean hasClickedOutside(double mouseX, double mouseY, int guiLeft, int guiTop, int mouseButton) {
		return mouseX < guiLeft || mouseY < guiTop || mouseX >= guiLeft + 176 || mouseY >= guiTop + 166;
	}
}

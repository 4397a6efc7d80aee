/*
 * Drives one scripted session and prints each outcome: it builds the @Mod class, shift-clicks an
 * elytra from main-inventory slot 9, glides for 60 ticks, saves the player and loads the tag into
 * a client-side player, draws that player's inventory screen, then kills and respawns the server
 * player. Every check reads the extra slot back through the static get accessor. The Player,
 * InventoryMenu, ServerPlayer and InventoryScreen classes used here do nothing themselves when
 * quick-moving, saving, loading, restoring or drawing.
 */
package dev.zaldetor.example;

import static dev.zaldetor.api.ZaldeTorAccess.get;
import static net.minecraft.world.item.Items.ELYTRA;

import dev.zaldetor.forge.ZaldeTorForge;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.common.Mod;

// The host's part of a short session; every result comes from the mod's code.
public final class ZaldeTorExample {
	public static void main(String[] args) throws ReflectiveOperationException {
		ZaldeTorForge.class.getConstructor().newInstance();
		System.out.println("constructed @Mod " + ZaldeTorForge.class.getAnnotation(Mod.class).value());
		ServerPlayer player = new ServerPlayer(new Level(false));
		InventoryMenu menu = player.inventoryMenu;
		// InventoryMenu's constructor adds 46 slots, indexes 0 to 45, so index 46 exists only
		// because the mod appended its own slot.
		System.out.println("slots: " + menu.slots.size() + ", 46 is " + menu.slots.get(46).getClass().getSimpleName());
		menu.slots.get(9).setByPlayer(new ItemStack(ELYTRA));
		menu.quickMoveStack(player, 9);
		System.out.println("shift-click moved slot 9's elytra to the extra slot: " + get(player).is(ELYTRA));
		player.startFallFlying();
		// At the one damage per 20 server ticks that the tests assert, 60 ticks should leave
		// damage 3.
		for (int tick = 0; tick < 60; tick++) {
			player.tick();
		}
		System.out.println("60 ticks: gliding " + player.isFallFlying() + ", damage " + get(player).getDamageValue());
		CompoundTag tag = new CompoundTag();
		player.addAdditionalSaveData(tag);
		Player client = new Player(new Level(true));
		client.readAdditionalSaveData(tag);
		System.out.println("saved and loaded: damage " + get(client).getDamageValue());
		InventoryScreen screen = new InventoryScreen(client, 480, 270);
		GuiGraphics graphics = new GuiGraphics();
		screen.renderBg(graphics, 0.0F, 0, 0);
		// 140,80 is left of the panel at 152,52 but inside the extra slot's square at 134,78, so
		// the answer should be false.
		System.out.println("drew " + graphics.draws + "; slot click outside: " + screen.hasClickedOutside(140, 80, 152, 52, 0));
		player.die();
		ServerPlayer respawned = new ServerPlayer(player.level());
		// keepInventory is off in this level, so death drops the elytra and the respawned player
		// should start with an empty slot.
		respawned.restoreFrom(player, false);
		System.out.println("death dropped " + player.dropped.size() + ", respawned empty: " + get(respawned).isEmpty());
	}
}

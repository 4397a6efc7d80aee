package dev.zaldetor.example;

import static dev.zaldetor.api.ZaldeTorAccess.get;

import dev.zaldetor.forge.ZaldeTorForge;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.common.Mod;

// The host's part of a short session; every result comes from the mod's code.
public final class ZaldeTorExample {
	public static void main(String[] args) throws ReflectiveOperationException {
		ZaldeTorForge.class.getConstructor().newInstance();
		System.out.println("constructed @Mod " + ZaldeTorForge.class.getAnnotation(Mod.class).value());
		ServerPlayer player = new ServerPlayer(new Level(false));
		List<Slot> slots = player.inventoryMenu.slots;
		slots.get(9).setByPlayer(new ItemStack(Items.ELYTRA));
		System.out.println("elytra in slot 9; slots: " + slots.size() + ", 46 is " + slots.get(46).getClass().getSimpleName());
		System.out.println("shift-click 9 moved elytra: " + player.inventoryMenu.quickMoveStack(player, 9).is(Items.ELYTRA) + ", to the extra slot: " + get(player).is(Items.ELYTRA));
		player.startFallFlying();
		for (int tick = 0; tick < 60; tick++) {
			player.tick();
		}
		System.out.println("60 ticks: gliding " + player.isFallFlying() + ", damage " + get(player).getDamageValue());
		CompoundTag tag = new CompoundTag();
		player.addAdditionalSaveData(tag);
		Player client = new Player(new Level(true));
		client.readAdditionalSaveData(tag);
		System.out.println("saved damage " + tag.getCompound("ZaldeTor").getInt("damage") + ", loaded " + get(client).getDamageValue());
		InventoryScreen screen = new InventoryScreen(client, 480, 270);
		GuiGraphics graphics = new GuiGraphics();
		screen.renderBg(graphics, 0.0F, 0, 0);
		System.out.println("drew " + graphics.draws + "; slot click outside: " + screen.hasClickedOutside(140, 80, 152, 52, 0));
		player.die();
		ServerPlayer respawned = new ServerPlayer(player.level());
		respawned.restoreFrom(player, false);
		System.out.println("death dropped " + player.dropped.size() + "; slot empty: " + get(player).isEmpty() + ", respawned: " + get(respawned).isEmpty());
	}
}

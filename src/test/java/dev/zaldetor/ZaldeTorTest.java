/*
 * JUnit tests for the extra elytra slot, each on a new server-side player. They cover placing and
 * shift-clicking through the inventory menu, the slot's backing container, gliding and its wear,
 * the save tag, death and respawn, and the screen's frame and click area. Helpers build an elytra
 * with a set damage, shift-click a menu index, and make a player glide from the extra slot for
 * some ticks. Expected indexes follow the menu layout: 9 is the first main-inventory slot, 36 the
 * first hotbar slot and 46 the extra slot.
 */
package dev.zaldetor;

import static dev.zaldetor.api.ZaldeTorAccess.*;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.zaldetor.inventory.ZaldeTorContainer;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class ZaldeTorTest {
	/**
	 * JUnit makes a new instance for each test, so every test starts with an empty level and
	 * player.
	 */
	private final Level level = new Level(false);
	private final ServerPlayer player = new ServerPlayer(level);
	private final List<Slot> slots = player.inventoryMenu.slots;

	private static ItemStack elytra(int damage) {
		ItemStack stack = new ItemStack(ELYTRA);
		stack.setDamageValue(damage);
		return stack;
	}

	private ItemStack shiftClick(int index) {
		return player.inventoryMenu.quickMoveStack(player, index);
	}

	/**
	 * set fills the extra slot and leaves the chest empty, so gliding and wear here come only from
	 * the mod.
	 */
	private static Player glider(Level level, int damage, int ticks) {
		Player player = new Player(level);
		set(player, elytra(damage));
		player.startFallFlying();
		for (int i = 0; i < ticks; i++) {
			player.tick();
		}
		return player;
	}

	@Test
	void extraSlotStoresOneElytraAndGivesItBack() {
		Slot slot = slots.get(ZaldeTor.MENU_SLOT_ID);
		assertFalse(slot.mayPlace(new ItemStack(STICK)));
		ItemStack stack = elytra(0);
		// A stack of two goes in, yet the slot ends up holding one elytra and the given stack
		// keeps its count of 2.
		stack.setCount(2);
		slot.setByPlayer(stack);
		assertEquals(2, stack.getCount());
		assertEquals(elytra(0), get(player));
		assertEquals(elytra(0), slot.remove(1));
		assertTrue(get(player).isEmpty());
	}

	@Test
	void shiftClickMovesElytraIntoExtraSlot() {
		slots.get(36).setByPlayer(elytra(0));
		assertEquals(elytra(0), shiftClick(36));
		assertFalse(slots.get(36).hasItem());
		assertEquals(elytra(0), get(player));
	}

	@Test
	void shiftClickMovesElytraOutToFirstFreeSlot() {
		set(player, elytra(0));
		// A stick in slot 9 makes 10 the first free main-inventory slot.
		slots.get(9).setByPlayer(new ItemStack(STICK));
		assertEquals(elytra(0), shiftClick(46));
		assertEquals(elytra(0), slots.get(10).getItem());
		assertTrue(get(player).isEmpty());
	}

	@Test
	void shiftClickLeavesItemsWhereNoMoveIsAllowed() {
		// With 9 to 44 all full, no shift-click has a free target, and a stick must not reach the
		// elytra-only slot.
		for (int i = 9; i < 45; i++) {
			slots.get(i).setByPlayer(new ItemStack(STICK));
		}
		shiftClick(9);
		assertTrue(get(player).isEmpty());
		set(player, elytra(0));
		slots.get(10).setByPlayer(elytra(1));
		shiftClick(10);
		assertEquals(elytra(1), slots.get(10).getItem());
		assertTrue(shiftClick(46).isEmpty());
		assertEquals(elytra(0), get(player));
	}

	@Test
	void containerKeepsElytraAgainstOtherItemsSlotsAndAmountsAndServesOnlyItsLivePlayer() {
		ZaldeTorContainer container = new ZaldeTorContainer(player);
		container.setItem(0, elytra(0));
		container.setItem(0, new ItemStack(STICK));
		assertTrue(container.removeItem(1, 1).isEmpty());
		assertTrue(container.removeItem(0, 0).isEmpty());
		assertEquals(elytra(0), get(player));
		assertFalse(container.stillValid(new Player(level)));
		player.discard();
		assertFalse(container.stillValid(player));
	}

	@Test
	void glidesFromExtraSlotTakingOneDamageEvery20TicksOnTheServer() {
		// 40 ticks at one damage per 20 give 2 on the server; a client-side level leaves the
		// damage at 0.
		Player glider = glider(level, 0, 40);
		assertTrue(glider.isFallFlying());
		assertEquals(2, get(glider).getDamageValue());
		assertEquals(0, get(glider(new Level(true), 0, 40)).getDamageValue());
	}

	@Test
	void glideEndsOnGroundMountLevitationAndWithoutExtraElytra() {
		Player grounded = glider(level, 0, 0);
		grounded.setOnGround(true);
		Player mounted = glider(level, 0, 0);
		mounted.startRiding(player);
		Player levitating = glider(level, 0, 0);
		levitating.addEffect(MobEffects.LEVITATION);
		player.startFallFlying();
		for (Player glider : List.of(grounded, mounted, levitating, player)) {
			glider.tick();
			assertFalse(glider.isFallFlying());
		}
	}

	// Also the usable rule: damage 430 of 432 glides on, 431 does not and leaves gliding to the chest.
	@Test
	void glideEndsOnTheTickThatLeavesElytraAt431() {
		// After 19 ticks the damage is still 430; the 20th tick raises it to 431, one below the
		// maximum of 432, and the glide ends on that tick.
		assertTrue(glider(level, 430, 19).isFallFlying());
		Player glider = glider(level, 430, 20);
		assertFalse(glider.isFallFlying());
		assertEquals(431, get(glider).getDamageValue());
		glider.setItemSlot(EquipmentSlot.CHEST, elytra(0));
		glider.startFallFlying();
		glider.tick();
		assertTrue(glider.isFallFlying());
	}

	@Test
	void sanitizeGivesEmptyForNullEmptyAndOtherItems() {
		for (ItemStack stack : new ItemStack[] {null, ItemStack.EMPTY, new ItemStack(STICK)}) {
			// Identity is checked, so every non-elytra input, null included, must come back as the
			// shared EMPTY.
			assertSame(ItemStack.EMPTY, sanitize(stack));
		}
	}

	@Test
	void saveAndLoadKeepElytraWithItsDamageAndTagWithoutItClears() {
		set(player, elytra(7));
		CompoundTag tag = new CompoundTag();
		player.addAdditionalSaveData(tag);
		assertEquals(7, tag.getCompound("ZaldeTor").getInt("damage"));
		Player loaded = new Player(level);
		loaded.readAdditionalSaveData(tag);
		assertEquals(elytra(7), get(loaded));
		loaded.readAdditionalSaveData(new CompoundTag());
		assertTrue(get(loaded).isEmpty());
	}

	@Test
	void deathDropsElytraOnceAndEmptiesSlot() {
		set(player, elytra(0));
		player.die();
		// A one-element list proves a single drop; Player.die only calls dropEquipment, whose body
		// is empty.
		assertEquals(List.of(elytra(0)), player.dropped);
		assertTrue(get(player).isEmpty());
	}

	@Test
	void restoreFromCopiesSlotToNewPlayer() {
		set(player, elytra(5));
		level.getGameRules().add(GameRules.RULE_KEEPINVENTORY);
		player.die();
		ServerPlayer respawned = new ServerPlayer(level);
		respawned.restoreFrom(player, false);
		assertEquals(elytra(5), get(respawned));
	}

	// A 480x270 screen puts the panel at 152,52 and the slot at 134,78; a recipe book moves both 77 right.
	@Test
	void screenFramesSlotEmptyThenFilledAndTakesClicksOnItAsInside() {
		InventoryScreen screen = new InventoryScreen(player, 480, 270);
		GuiGraphics graphics = new GuiGraphics();
		// The empty slot at leftPos 152 gives a frame at 131,76, 3 left of and 2 above the slot at
		// 134,78; after the 77 shift the filled frame sits at 208.
		screen.renderBg(graphics, 0.0F, 0, 0);
		set(player, elytra(0));
		screen.leftPos += 77;
		screen.renderBg(graphics, 0.0F, 0, 0);
		String frame = "zaldetor:textures/gui/elytra_slot%s.png at %s,76 size 22x22";
		assertEquals(List.of(frame.formatted("", 131), frame.formatted("_filled", 208)), graphics.draws);
		// After the shift the slot spans x 211 to 229 and y 78 to 96; 228.9 is left of the panel
		// at 229, so only the slot makes it inside, while 210.9,78 and 211,96 fall just outside.
		assertFalse(screen.hasClickedOutside(228.9, 95.9, 229, 52, 0));
		for (double[] click : new double[][] {{210.9, 78}, {211, 96}, {10, 10}}) {
			assertTrue(screen.hasClickedOutside(click[0], click[1], 229, 52, 0));
		}
	}
}

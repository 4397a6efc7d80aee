package dev.zaldetor;

import static dev.zaldetor.api.ZaldeTorAccess.*;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class ZaldeTorTest {
	private final ServerPlayer player = new ServerPlayer(new Level(false));
	private final List<Slot> slots = player.inventoryMenu.slots;

	private static ItemStack elytra(int damage) {
		ItemStack stack = new ItemStack(ELYTRA);
		stack.setDamageValue(damage);
		return stack;
	}

	@Test
	void extraSlotStoresOneElytraAndGivesItBack() {
		Slot slot = slots.get(ZaldeTor.MENU_SLOT_ID);
		assertFalse(slot.mayPlace(new ItemStack(STICK)));
		ItemStack stack = elytra(0);
		stack.setCount(2);
		slot.setByPlayer(stack);
		assertEquals(elytra(0), get(player));
		assertEquals(elytra(0), slot.remove(1));
		assertTrue(get(player).isEmpty());
	}
}

/*
 * Takes over the per-tick glide update for players whose extra slot holds a usable elytra. The
 * tick counter is kept per entity and resets whenever gliding ends or the elytra is unusable, so
 * durability cost is counted from the start of each flight.
 */
package dev.zaldetor.mixin;

import dev.zaldetor.api.ZaldeTorAccess;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = LivingEntity.class, remap = false)
public abstract class LivingEntityFlightMixin {
	@Unique
	private int zaldetor$flightTicks;

	/**
	 * Replaces vanilla gliding for players who have a usable elytra in the extra slot; with no such
	 * elytra, or when not gliding, vanilla logic runs unchanged.
	 */
	@Inject(method = "updateFallFlying", at = @At("HEAD"), cancellable = true)
	private void zaldetor$updateDedicatedElytraFlight(CallbackInfo ci) {
		LivingEntity living = (LivingEntity) (Object) this;
		if (!(living instanceof Player player)) {
			return;
		}

		ItemStack elytra = ZaldeTorAccess.get(player);
		if (!ZaldeTorAccess.hasUsableElytra(player)) {
			this.zaldetor$flightTicks = 0;
			return;
		}
		if (!player.isFallFlying()) {
			this.zaldetor$flightTicks = 0;
			return;
		}

		// Gliding stops on landing, when mounted, or under levitation.
		boolean canContinue = ZaldeTorAccess.hasUsableElytra(player)
			&& !player.onGround()
			&& !player.isPassenger()
			&& !player.hasEffect(MobEffects.LEVITATION);
		// Cancelling here also skips vanilla's own gliding update for this tick.
		if (!canContinue) {
			this.zaldetor$flightTicks = 0;
			player.stopFallFlying();
			ci.cancel();
			return;
		}

		this.zaldetor$flightTicks++;
		// Only the server applies damage; at 20 ticks per second, a 60-tick flight costs 3
		// durability.
		if (!player.level().isClientSide() && this.zaldetor$flightTicks % 20 == 0) {
			elytra.hurtAndBreak(1, player, EquipmentSlot.CHEST);
			// The damaged stack is written back through set, so it is stored as a fresh copy and
			// synced; the check afterwards stops gliding before the elytra reaches its last point.
			ZaldeTorAccess.set(player, elytra);
			if (!ZaldeTorAccess.hasUsableElytra(player)) {
				this.zaldetor$flightTicks = 0;
				player.stopFallFlying();
			}
		}
		// Cancelling on each continuing tick means vanilla's gliding update does not run while
		// this elytra is in charge.
		ci.cancel();
	}
}

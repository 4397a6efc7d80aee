/*
 * Carries the elytra into the new ServerPlayer that restoreFrom fills from the old one on respawn,
 * whether or not the old player died.
 */
package dev.zaldetor.mixin;

import dev.zaldetor.api.ZaldeTorAccess;

import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ServerPlayer.class, remap = false)
public abstract class ServerPlayerMixin {
	@Inject(method = "restoreFrom", at = @At("TAIL"))
	private void zaldetor$copyExtraSlot(ServerPlayer oldPlayer, boolean alive, CallbackInfo ci) {
		ServerPlayer self = (ServerPlayer) (Object) this;
		// After a death without keepInventory the old slot was already emptied on drop, so nothing
		// is duplicated.
		ZaldeTorAccess.set(self, ZaldeTorAccess.get(oldPlayer));
	}
}

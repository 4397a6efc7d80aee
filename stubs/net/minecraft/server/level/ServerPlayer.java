// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class ServerPlayer extends Player {
	public ServerPlayer(Level level) {
		super(level);
	}

	/**
	 * Copies nothing, unlike Minecraft's.
	 */
	public void restoreFrom(ServerPlayer oldPlayer, boolean alive) {
	}
}

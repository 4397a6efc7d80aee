// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

public final class Level {
	private final boolean clientSide;
	private final GameRules gameRules = new GameRules();

	public Level(boolean clientSide) {
		this.clientSide = clientSide;
	}

	public boolean isClientSide() {
		return this.clientSide;
	}

	public GameRules getGameRules() {
		return this.gameRules;
	}
}

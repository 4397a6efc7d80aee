// Stand-in for Minecraft's GuiGraphics: records what it draws.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public final class GuiGraphics {
	public final List<String> draws = new ArrayList<>();

	public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		String name = texture.namespace() + ":" + texture.path();
		// A texture not on the class path throws here; Minecraft draws a placeholder instead.
		if (GuiGraphics.class.getClassLoader().getResource("assets/" + texture.namespace() + "/" + texture.path()) == null) {
			throw new IllegalStateException("Missing texture " + name);
		}
		this.draws.add(name + " at " + x + "," + y + " size " + width + "x" + height);
	}
}

/*
 * Registers the mod with Forge under MOD_ID; the class holds no logic.
 */
package dev.zaldetor.forge;

import dev.zaldetor.ZaldeTor;

import net.minecraftforge.fml.common.Mod;

@Mod(ZaldeTor.MOD_ID)
public final class ZaldeTorForge {
}

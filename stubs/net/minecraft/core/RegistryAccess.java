// Stand-in for Minecraft's RegistryAccess; the stand-in's items need no registry.
package net.minecraft.core;

public final class RegistryAccess {
}

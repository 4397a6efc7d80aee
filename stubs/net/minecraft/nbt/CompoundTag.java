// Stand-in for Minecraft's CompoundTag: named ints and tags.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public final class CompoundTag implements Tag {
	private final Map<String, Object> values = new HashMap<>();

	public void put(String key, Tag tag) {
		this.values.put(key, tag);
	}

	public void putInt(String key, int value) {
		this.values.put(key, value);
	}

	/**
	 * Any type but compound gives false; Minecraft also matches the other tag types.
	 */
	public boolean contains(String key, int type) {
		return type == TAG_COMPOUND && this.values.get(key) instanceof CompoundTag;
	}

	public int getInt(String key) {
		return this.values.get(key) instanceof Integer value ? value : 0;
	}

	public CompoundTag getCompound(String key) {
		return (CompoundTag) this.values.get(key);
	}
}

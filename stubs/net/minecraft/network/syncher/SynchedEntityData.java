// Stand-in for Minecraft's SynchedEntityData.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

public final class SynchedEntityData {
	private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

	public static <T> EntityDataAccessor<T> defineId(Class<?> owner, Class<T> type) {
		return new EntityDataAccessor<>();
	}

	@SuppressWarnings("unchecked")
	public <T> T get(EntityDataAccessor<T> key) {
		return (T) this.values.get(key);
	}

	/**
	 * The force flag is ignored and no change is marked for syncing.
	 */
	public <T> void set(EntityDataAccessor<T> key, T value, boolean force) {
		this.values.put(key, value);
	}

	public static final class Builder {
		private final SynchedEntityData data = new SynchedEntityData();

		public <T> void define(EntityDataAccessor<T> key, T value) {
			this.data.values.put(key, value);
		}

		public SynchedEntityData build() {
			return this.data;
		}
	}
}

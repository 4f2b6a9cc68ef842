// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.*;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1922 {
	public final boolean field_9236;
	public final List<String> sounds = new ArrayList<>();
	final Map<class_2338, class_2680> states = new HashMap<>();
	final Map<class_2338, class_2586> blockEntities = new HashMap<>();
	long timeOfDay;
	private final MinecraftServer server;

	protected class_1937(MinecraftServer server, boolean isClient) {
		this.server = server;
		field_9236 = isClient;
	}

	/**
	 * Unlike Minecraft, this always swaps in a new block entity, even when the block stays the
	 * same, and it always returns true.
	 */
	public boolean method_8501(class_2338 pos, class_2680 state) {
		states.put(pos, state);
		blockEntities.remove(pos);
		if (state.method_26204() instanceof class_2237 provider) {
			class_2586 blockEntity = provider.method_10123(pos, state);
			blockEntity.field_11863 = this;
			blockEntities.put(pos, blockEntity);
		}
		return true;
	}

	public class_2680 method_8320(class_2338 pos) { return states.get(pos); }
	public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
	public long method_8532() { return timeOfDay; }
	public MinecraftServer method_8503() { return server; }
	public class_7225.class_7874 method_30349() { return new class_7225.class_7874() { }; }
	public void method_8396(class_1657 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) { sounds.add(sound.name()); }
}

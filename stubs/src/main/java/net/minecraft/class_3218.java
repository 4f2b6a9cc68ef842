// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.util.*;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
	public final List<String> particles = new ArrayList<>();

	public class_3218(MinecraftServer server) { super(server, false); }

	public void method_29199(long timeOfDay) { this.timeOfDay = timeOfDay; }

	public void tick(int ticks) {
		for (int tick = 0; tick < ticks; tick++) {
			timeOfDay++;
			for (class_2586 entity : List.copyOf(blockEntities.values())) {
				class_5558 ticker = ((class_2237) entity.state.method_26204()).method_31645(this, entity.state, entity.type);
				if (ticker != null) ticker.tick(this, entity.pos, entity.state, entity);
			}
		}
	}

	public int method_14199(class_2394 particle, double x, double y, double z, int count, double dX, double dY, double dZ, double speed) {
		particles.add(count + " " + particle.name());
		return method_8503().method_3760().method_14571().size();
	}

	/**
	 * Unlike Minecraft, drops never enter the world: they go straight into a breaking player's
	 * inventory, and other breakers get none.
	 */
	public boolean method_8651(class_2338 pos, boolean drop, class_1297 breaker) {
		class_2680 state = states.remove(pos);
		var loot = new class_8567.class_8568(this).method_51874(class_181.field_1228, blockEntities.remove(pos));
		if (drop && breaker instanceof class_1657 player) state.method_26204().method_9560(state, loot).forEach(player.method_31548()::method_7394);
		return state != null;
	}
}

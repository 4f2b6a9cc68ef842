// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
	private final class_3218 world;

	public class_3222(MinecraftServer server) {
		world = server.getOverworld();
		server.method_3760().method_14571().add(this);
	}

	/**
	 * Unlike Minecraft, placing fills the clicked position itself, and a click on a block never
	 * tries the held item's own use.
	 */
	public class_1269 interactBlock(class_2338 pos) {
		class_2680 state = world.method_8320(pos);
		class_3965 hit = new class_3965(pos);
		if (state != null) return state.method_26204().method_55766(state, world, pos, this, hit);
		class_1799 stack = method_5998(class_1268.field_5808);
		if (!(stack.method_7909() instanceof class_1747 item)) return class_1269.field_5811;
		return item.method_7712(new class_1750(world, this, class_1268.field_5808, stack, hit));
	}
}

// Stand-in for Minecraft's ItemPlacementContext.
package net.minecraft;

/**
 * Facing is a plain player field.
 */
public record class_1750(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
	public class_2350 method_8042() { return player.facing; }
}

// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;

/**
 * Kill only clears the alive flag here.
 */
public abstract class class_1297 {
	private final UUID uuid = UUID.randomUUID();
	private boolean alive = true;
	public class_2350 facing = class_2350.field_11043;

	public UUID method_5667() { return uuid; }
	public void method_5768() { alive = false; }
	public boolean method_5805() { return alive; }
}

// Stand-in for Minecraft's Block.
package net.minecraft;

import java.util.*;

public abstract class class_2248 extends class_4970 implements class_1935 {
	protected final class_2689<class_2248, class_2680> field_10647;
	private class_2680 defaultState;
	class_1792 item;

	public class_2248(class_4970.class_2251 settings) {
		super(settings);
		var properties = new class_2689.class_2690<class_2248, class_2680>();
		method_9515(properties);
		Map<class_2769<?>, Object> values = new HashMap<>();
		properties.forEach(property -> values.put(property, property.values().get(0)));
		field_10647 = new class_2689<>(new class_2680(this, values));
		method_9590(field_10647.method_11664());
	}

	public static class_265 method_9541(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		return class_259.method_1081(minX / 16, minY / 16, minZ / 16, maxX / 16, maxY / 16, maxZ / 16);
	}

	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { }
	protected void method_9590(class_2680 state) { defaultState = state; }
	public class_2680 method_9564() { return defaultState; }
	public class_2680 method_9605(class_1750 context) { return defaultState; }
	public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) { }
	/**
	 * With no block item registered, this gives null, where Minecraft gives air.
	 */
	public class_1792 method_8389() { return item; }
}

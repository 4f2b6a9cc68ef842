// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import java.util.*;

public class class_1799 {
	private final class_1792 item;
	private int count;
	/**
	 * Components start empty here, with no defaults from the item as in Minecraft.
	 */
	private final Map<class_9331<?>, Object> components = new HashMap<>();

	public class_1799(class_1935 item, int count) {
		this.item = item.method_8389();
		this.count = count;
	}

	public boolean method_7960() { return count <= 0 || item == class_1802.field_8162; }
	public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
	public boolean method_31574(class_1792 item) { return method_7909() == item; }
	public int method_7947() { return method_7960() ? 0 : count; }
	public void method_7939(int count) { this.count = count; }
	public <T> T method_57824(class_9331<T> type) { return (T) components.get(type); }
	public <T> T method_57379(class_9331<T> type, T value) { return (T) components.put(type, value); }
}

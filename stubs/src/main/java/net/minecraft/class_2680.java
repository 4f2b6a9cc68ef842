// Stand-in for Minecraft's BlockState.
package net.minecraft;

import java.util.*;

public record class_2680(class_2248 method_26204, Map<class_2769<?>, Object> values) {
	public <T extends Comparable<T>> T method_11654(class_2769<T> property) { return (T) values.get(property); }

	/**
	 * Any property or value is accepted here; Minecraft throws for one the state lacks.
	 */
	public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
		var copy = new HashMap<>(values);
		copy.put(property, value);
		return new class_2680(method_26204, copy);
	}
}

// Stand-in for Minecraft's LootContextParameterSet.
package net.minecraft;

import java.util.HashMap;

public class class_8567 {
	public static class class_8568 extends HashMap<class_169<?>, Object> {
		/**
		 * The world argument is ignored here.
		 */
		public class_8568(class_3218 world) { }

		public <T> class_8568 method_51874(class_169<T> parameter, T value) {
			put(parameter, value);
			return this;
		}

		public <T> T method_51876(class_169<T> parameter) { return (T) get(parameter); }
	}
}

// Stand-in for Minecraft's StateManager.
package net.minecraft;

import java.util.*;

public record class_2689<O, S>(S method_11664) {
	public static class class_2690<O, S> extends ArrayList<class_2769<?>> {
		/**
		 * No duplicate-name check, unlike Minecraft.
		 */
		public class_2690<O, S> method_11667(class_2769<?>... properties) {
			addAll(List.of(properties));
			return this;
		}
	}
}

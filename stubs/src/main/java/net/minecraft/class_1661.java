// Stand-in for Minecraft's PlayerInventory.
package net.minecraft;

import java.util.*;

public class class_1661 {
	private final List<class_1799> main = new ArrayList<>(Collections.nCopies(36, new class_1799(class_1802.field_8162, 0)));
	public int field_7545;

	public int method_5439() { return main.size(); }
	public class_1799 method_5438(int slot) { return main.get(slot); }
	public void method_5447(int slot, class_1799 stack) { main.set(slot, stack); }

	/**
	 * Unlike Minecraft, stacks never merge: the whole stack goes into the first empty slot, or
	 * nothing happens.
	 */
	public boolean method_7394(class_1799 stack) {
		for (int slot = 0; slot < main.size(); slot++) {
			if (main.get(slot).method_7960()) {
				main.set(slot, stack);
				return true;
			}
		}
		return false;
	}
}

// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.HashMap;

public class class_2487 extends HashMap<String, Object> {
	public void method_10569(String key, int value) { put(key, value); }
	public void method_10544(String key, long value) { put(key, value); }
	/**
	 * Only a stored int is read; Minecraft's compound also reads other number types, where this
	 * gives 0.
	 */
	public int method_10550(String key) { return get(key) instanceof Integer i ? i : 0; }
	public long method_10537(String key) { return get(key) instanceof Long l ? l : 0; }
}

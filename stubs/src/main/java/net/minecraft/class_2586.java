// Stand-in for Minecraft's BlockEntity.
package net.minecraft;

public abstract class class_2586 {
	protected class_1937 field_11863;
	final class_2591<?> type;
	final class_2338 pos;
	final class_2680 state;

	public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
		this.type = type;
		this.pos = pos;
		this.state = state;
	}

	public class_1937 method_10997() { return field_11863; }
	/**
	 * This does nothing here, where Minecraft marks the block entity as needing a save.
	 */
	public void method_5431() { }
	protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) { }
	protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) { }
	public boolean method_11004(int type, int data) { return false; }

	public class_2487 method_38243(class_7225.class_7874 registries) {
		class_2487 nbt = new class_2487();
		method_11007(nbt, registries);
		return nbt;
	}
}

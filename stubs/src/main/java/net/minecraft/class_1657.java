// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import java.util.*;

public abstract class class_1657 extends class_1309 {
	private final class_1661 inventory = new class_1661();
	public final List<Message> messages = new ArrayList<>();

	public class_1661 method_31548() { return inventory; }
	/**
	 * The hand is ignored here; Minecraft returns the off-hand stack for the off hand.
	 */
	public class_1799 method_5998(class_1268 hand) { return inventory.method_5438(inventory.field_7545); }
	public void method_7353(class_2561 message, boolean overlay) { messages.add(new Message(message, overlay)); }

	public record Message(class_2561 text, boolean overlay) { }
}

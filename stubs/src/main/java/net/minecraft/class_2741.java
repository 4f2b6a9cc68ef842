// Stand-in for Minecraft's Properties.
package net.minecraft;

import static net.minecraft.class_2350.*;

import java.util.List;

public class class_2741 {
	/**
	 * Carries no property name.
	 */
	public static final class_2753 field_12481 = new class_2753(List.of(field_11043, field_11034, field_11035, field_11039));
}

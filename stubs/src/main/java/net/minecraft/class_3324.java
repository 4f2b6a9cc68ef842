// Stand-in for Minecraft's PlayerManager.
package net.minecraft;

import java.util.*;

public class class_3324 extends ArrayList<class_3222> {
	public List<class_3222> method_14571() { return this; }
	/**
	 * Players only; no server log line.
	 */
	public void method_43514(class_2561 message, boolean overlay) { forEach(player -> player.method_7353(message, overlay)); }
}

// Stand-in for Minecraft's MinecraftServer: one world and the player manager.
package net.minecraft.server;

import net.minecraft.*;

public class MinecraftServer {
	private final class_3324 playerManager = new class_3324();
	private final class_3218 overworld = new class_3218(this);

	public class_3324 method_3760() { return playerManager; }
	public class_3218 getOverworld() { return overworld; }
}

// The example, and the host's part that the tests share.
package fr.ellara.stubs;

import java.util.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class Example {
	/** Loads the mod as the game does: its main, then its client entrypoints. */
	public static void load() {
		FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
	}

	public static List<class_1935> entries(class_5321<class_1761> group) {
		List<class_1935> entries = new ArrayList<>();
		ItemGroupEvents.modifyEntriesEvent(group).forEach(callback -> callback.modifyEntries(entries::add));
		return entries;
	}

	public static void give(class_3222 player, int slot, class_1935 item, int count) {
		player.method_31548().method_5447(slot, new class_1799(item, count));
	}

	public static void passDay(class_3218 world, long day, int ticks) {
		world.method_29199(day * 24000);
		world.tick(ticks);
	}

	public static void main(String[] args) {
		load();
		class_2960 id = class_2960.method_60655("ellara", "potato_vault");
		System.out.println("Registered: " + class_7923.field_41175.keySet() + class_7923.field_41178.keySet() + class_7923.field_41181.keySet());
		System.out.println("FUNCTIONAL: " + entries(class_7706.field_40197).stream().map(entry -> class_7923.field_41178.method_10221(entry.method_8389())).toList());
	}
}

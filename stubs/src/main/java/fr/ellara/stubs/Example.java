// The example, and the host's part that the tests share.
package fr.ellara.stubs;

import java.util.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/**
 * Runs main then client entrypoints, prints registry keys and one group's item ids, has one of two
 * players work the block at one spot over three days, prints sounds and particles midway, then
 * whether each player lives and what they were told.
 */
public class Example {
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

	public static void main(String[] args) throws InterruptedException {
		load();
		class_2960 id = class_2960.method_60655("ellara", "potato_vault");
		System.out.println("Registered: " + class_7923.field_41175.keySet() + class_7923.field_41178.keySet() + class_7923.field_41181.keySet());
		System.out.println("FUNCTIONAL: " + entries(class_7706.field_40197).stream().map(entry -> class_7923.field_41178.method_10221(entry.method_8389())).toList());
		MinecraftServer server = new MinecraftServer();
		class_3218 world = server.getOverworld();
		class_3222 alice = new class_3222(server), bob = new class_3222(server);
		class_2338 pos = new class_2338(0, 64, 0);
		give(alice, 0, class_7923.field_41178.get(id), 1);
		alice.interactBlock(pos);
		give(alice, 0, class_1802.field_8567, 1);
		alice.interactBlock(pos);
		alice.interactBlock(pos);
		give(alice, 0, class_1802.field_8567, 1);
		give(alice, 7, class_1802.field_8567, 1);
		alice.interactBlock(pos);
		Thread.sleep(150);
		alice.interactBlock(pos);
		System.out.println("Sounds: " + world.sounds + "\nParticles: " + world.particles);
		passDay(world, 1, 40);
		world.method_8651(pos, true, alice);
		alice.interactBlock(pos);
		alice.interactBlock(pos);
		passDay(world, 2, 40);
		passDay(world, 3, 40);
		for (class_3222 player : List.of(alice, bob)) {
			System.out.println((player == alice ? "Alice" : "Bob") + (player.method_5805() ? " lives" : " died") + ", told:");
			player.messages.forEach(message -> System.out.println("  " + message.text().getString() + (message.overlay() ? " (overlay)" : "")));
		}
	}
}

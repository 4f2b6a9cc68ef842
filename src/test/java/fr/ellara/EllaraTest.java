package fr.ellara;

import static fr.ellara.block.ModBlocks.POTATO_VAULT;
import static fr.ellara.stubs.Example.*;
import static net.minecraft.class_1802.field_8567;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;

import fr.ellara.block.PotatoVaultBlock;
import fr.ellara.block.entity.PotatoVaultBlockEntity;

import java.io.InputStreamReader;
import java.util.*;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class EllaraTest {
	static {
		load();
	}

	final MinecraftServer server = new MinecraftServer();
	final class_3218 world = server.getOverworld();
	final class_2338 pos = new class_2338(0, 64, 0);
	final class_3222 player = new class_3222(server);

	PotatoVaultBlockEntity place() {
		give(player, player.method_31548().field_7545, POTATO_VAULT, 1);
		player.interactBlock(pos);
		return (PotatoVaultBlockEntity) world.method_8321(pos);
	}

	void clicks(long... pauses) throws InterruptedException {
		for (long pause : pauses) {
			Thread.sleep(pause);
			player.interactBlock(pos);
		}
	}

	void day(long day, int ticks) {
		passDay(world, day, ticks);
	}

	static void told(class_1657 player, String key, Object... args) {
		class_2561 text = player.messages.get(player.messages.size() - 1).text();
		assertEquals("block.ellara.potato_vault." + key + List.of(args), text.key() + List.of(text.args()));
	}

	@Test
	void loadingRegistersTheVaultItsItemItsBlockEntityTypeAndItsGroupEntry() {
		class_2960 id = class_2960.method_60655("ellara", "potato_vault");
		assertSame(POTATO_VAULT, class_7923.field_41175.method_10223(id));
		assertSame(class_7923.field_41178.method_10223(id), POTATO_VAULT.method_8389());
		var type = class_7923.field_41181.method_10223(class_2960.method_60655("ellara", "potato_vault_be"));
		assertInstanceOf(PotatoVaultBlockEntity.class, type.method_11032(pos, POTATO_VAULT.method_9564()));
		assertEquals(List.of(POTATO_VAULT), entries(class_7706.field_40197));
	}

}

/*
 * Tests the potato vault mod end to end against the stub host. Every test gets its own server,
 * overworld, player and target position (0, 64, 0). Each test drives the vault only as a player
 * would: by held items, clicks and set times of day. The helpers share that state: place puts a
 * vault in the selected slot and clicks the empty position so the stub player places it; clicks
 * replays clicks with real sleeps between them; day jumps the clock and ticks the world; told
 * checks the last message a player got.
 */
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
		// Runs the mod's main and client entrypoints once per class load, since the registries
		// they fill are static and shared by all tests.
		load();
	}

	/**
	 * JUnit makes a new instance for each test method, so these fields give every test a fresh
	 * server, world and player.
	 */
	final MinecraftServer server = new MinecraftServer();
	final class_3218 world = server.getOverworld();
	final class_2338 pos = new class_2338(0, 64, 0);
	final class_3222 player = new class_3222(server);

	/**
	 * The position is empty, so the stub player places the held vault instead of using a block;
	 * the lookup gives null if no block entity was made.
	 */
	PotatoVaultBlockEntity place() {
		give(player, player.method_31548().field_7545, POTATO_VAULT, 1);
		player.interactBlock(pos);
		return (PotatoVaultBlockEntity) world.method_8321(pos);
	}

	/**
	 * Each pause, in milliseconds, is slept before its click, so clicks(0, 100) is two clicks 100
	 * ms apart in real time; the double-click tests depend on this wall-clock gap.
	 */
	void clicks(long... pauses) throws InterruptedException {
		for (long pause : pauses) {
			Thread.sleep(pause);
			player.interactBlock(pos);
		}
	}

	/**
	 * Sets the clock to the start of the given day (day times 24000) and then runs that many
	 * ticks, so day(2, 40) ends at 48040.
	 */
	void day(long day, int ticks) {
		passDay(world, day, ticks);
	}

	/**
	 * Only the latest message counts, and key and arguments are compared as one string, so told(p,
	 * "info", 1, 16, 1) expects block.ellara.potato_vault.info[1, 16, 1]; a player with no
	 * messages makes this throw.
	 */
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
		// The stub group event is a plain list of callbacks, so this collects every entry any
		// callback adds to the group; the vault must be the only one.
		assertEquals(List.of(POTATO_VAULT), entries(class_7706.field_40197));
	}

	@Test
	void placingFacesThePlacerAndCreatesTheBlockEntity() {
		for (class_2350 facing : class_2350.values()) {
			// Each round first removes the previous vault without drops, since clicking an
			// occupied position would use the block instead of placing.
			world.method_8651(pos, false, player);
			player.facing = facing;
			assertNotNull(place());
			// The block's facing must be the reverse of the player's.
			assertEquals(facing.method_10153(), world.method_8320(pos).method_11654(PotatoVaultBlock.FACING));
		}
	}

	@Test
	void theOutlineHasTheFrontElementOnTheSideTheBlockFaces() {
		// Expected front boxes in sixteenths of a block (the values are scaled by 16 and rounded
		// below), indexed by method_10161 of the facing; index 0 spans z from 15 to 16.
		String[] fronts = {"[4, 3, 15, 12, 11, 16]", "[0, 3, 4, 1, 11, 12]", "[4, 3, 0, 12, 11, 1]", "[15, 3, 4, 16, 11, 12]"};
		for (class_2350 facing : class_2350.values()) {
			List<String> boxes = new ArrayList<>();
			((PotatoVaultBlock) POTATO_VAULT).method_9530(POTATO_VAULT.method_9564().method_11657(PotatoVaultBlock.FACING, facing), world, pos, null)
					.method_1089((a, b, c, d, e, f) -> boxes.add(List.of(a, b, c, d, e, f).stream().map(v -> Math.round(v * 16)).toList().toString()));
			// Only one box has to match the front; the outline's other boxes are not checked, and
			// the failure message lists all of them.
			assertTrue(boxes.contains(fronts[facing.method_10161()]), facing + " " + boxes);
		}
	}

	@Test
	void aClickWithPotatoesPutsTheStackInAndWithAnythingElseShowsTheInfo() throws InterruptedException {
		PotatoVaultBlockEntity vault = place();
		give(player, 0, field_8567, 16);
		clicks(0);
		// The 16 potatoes held in the selected slot 0 go in with one click, and the message is
		// shown as an overlay.
		told(player, "deposit_single", 16);
		assertTrue(player.messages.get(0).overlay() && player.method_5998(class_1268.field_5808).method_7960());
		// The vault holds 16, and the stub world has recorded two sounds and two particle entries
		// for the deposit.
		assertEquals(List.of(16, 2, 2), List.of(vault.getPotatoCount(), world.sounds.size(), world.particles.size()));
		give(player, 0, POTATO_VAULT, 1);
		clicks(0);
		// Clicking while holding anything but potatoes shows the info as a chat line rather than
		// the overlay.
		told(player, "info", 1, 16, 1);
		assertFalse(player.messages.get(1).overlay());
	}

	@Test
	void aQuickSecondClickPutsEveryPotatoInButAThirdIsASingleClick() throws InterruptedException {
		place();
		give(player, 0, field_8567, 10);
		give(player, 5, field_8567, 20);
		give(player, 9, field_8567, 5);
		// Slots 0, 5 and 9 hold 10, 20 and 5; the first click deposits the held 10, and the
		// second, 100 ms later, deposits the other 25.
		clicks(0, 100);
		told(player, "deposit_all", 25);
		give(player, 3, field_8567, 5);
		// A third quick click with the held slot empty only shows info: the total is 35, and the 5
		// potatoes in slot 3 stay out.
		clicks(100);
		told(player, "info", 1, 35, 1);
	}

	@Test
	void aSecondClickInAnotherSlotOrTooLateOrWithNoPotatoesLeftIsASingleClick() throws InterruptedException {
		place();
		give(player, 0, field_8567, 4);
		give(player, 1, field_8567, 6);
		give(player, 2, field_8567, 8);
		clicks(0);
		player.method_31548().field_7545 = 1;
		// The second click comes from another slot, so it deposits only that slot's 6.
		clicks(100);
		told(player, "deposit_single", 6);
		give(player, 1, field_8567, 3);
		// After 3 more go in from slot 1 (13 in all), the click 520 ms later is too late to
		// deposit slot 2's 8 and only shows info.
		clicks(0, 520);
		told(player, "info", 1, 13, 1);
		player.method_31548().field_7545 = 2;
		// Slot 2's 8 go in (21 in all), and the quick second click finds no potatoes left, so it
		// shows info.
		clicks(0, 100);
		told(player, "info", 1, 21, 1);
	}

	@Test
	void aDayWithTheTargetMetIsASuccessForAllAndOneMissedKillsAll() {
		// This player never touches the vault, so its messages show that the results reach every
		// player on the server.
		class_3222 other = new class_3222(server);
		PotatoVaultBlockEntity vault = place();
		vault.addPotatoes(1);
		day(1, 40);
		told(other, "success", 1);
		day(2, 40);
		// Day 2 passes with no new potatoes; the target is now 4, and each player gets the failure
		// title and message and is killed.
		assertEquals(4, vault.getRequiredPotatoes());
		for (class_3222 each : List.of(player, other)) {
			assertEquals("block.ellara.potato_vault.failure_title", each.messages.get(1).text().key());
			told(each, "failure_msg", 2);
			assertFalse(each.method_5805());
		}
	}

	@Test
	void theDayIsCheckedOnEveryFortiethTickAndCountsOnceHoweverManyDaysPassed() {
		PotatoVaultBlockEntity vault = place();
		// 39 ticks stop one short of the 40th, so no day is counted yet even though the clock
		// jumped to day 5; the next tick counts exactly one.
		day(5, 39);
		assertEquals(0, vault.getDaysPassed());
		world.tick(1);
		assertEquals(1, vault.getDaysPassed());
	}

	@Test
	void aDayIndexThatWentBackOrNoReferenceDayMovesTheReferenceWithoutCounting() {
		// The vault is placed while the clock is on day 3; going back to day 1 only moves the
		// reference, and day 2 then counts one.
		day(3, 0);
		PotatoVaultBlockEntity vault = place();
		day(1, 40);
		day(2, 40);
		assertEquals(1, vault.getDaysPassed());
		// Setting the state again gives a new block entity in the stub world, with no reference
		// day, so day 5 only sets one and day 6 counts once.
		world.method_8501(pos, POTATO_VAULT.method_9564());
		vault = (PotatoVaultBlockEntity) world.method_8321(pos);
		day(5, 40);
		day(6, 40);
		assertEquals(1, vault.getDaysPassed());
	}

	@Test
	void theTargetStopsDoublingOnceAtLeastOneBillion() {
		PotatoVaultBlockEntity vault = place();
		class_2487 nbt = new class_2487();
		// Exp 536870912 is 2^29; after two days the target must be 2^30, 1073741824, which is the
		// first power of two not below one billion.
		nbt.method_10569("Exp", 536870912);
		vault.method_11014(nbt, null);
		day(1, 40);
		day(2, 40);
		assertEquals(1073741824, vault.getRequiredPotatoes());
	}

	@Test
	void aBrokenVaultDropsItsDataAndPlacedAgainOnALaterDayKeepsItsProgress() throws InterruptedException {
		place().addPotatoes(3);
		day(1, 40);
		// Breaking with drops puts the vault item into the first empty slot; that is slot 0, the
		// held one, because placing used up the stack there.
		world.method_8651(pos, true, player);
		class_2487 data = player.method_5998(class_1268.field_5808).method_57824(class_9334.field_49611).method_57463();
		assertEquals(List.of(3, 2, 1), List.of(data.method_10550("Depo"), data.method_10550("Exp"), data.method_10550("Days")));
		day(4, 0);
		clicks(0);
		// The dropped vault was placed again on day 4 with its data, and these ticks count one
		// more day before the info click.
		day(4, 40);
		clicks(0);
		told(player, "info", 2, 3, 2);
	}

	@Test
	void everyFacingHasAModelWithATextureAndTheLanguageHasEveryKey() {
		JsonObject variants = json("blockstates/potato_vault").getAsJsonObject("variants");
		assertEquals(4, variants.size());
		for (var variant : variants.entrySet()) {
			// Model and texture ids lose their ellara: prefix to become resource paths, and each
			// texture must exist as a PNG.
			String model = variant.getValue().getAsJsonObject().get("model").getAsString().replace("ellara:", "models/");
			String texture = json(model).getAsJsonObject("textures").get("all").getAsString().replace("ellara:", "/assets/ellara/textures/");
			assertNotNull(getClass().getResource(texture + ".png"), variant.getKey());
		}
		assertNotNull(json("models/item/potato_vault"));
		// Splitting on "/" yields a leading empty string, so the bare key
		// block.ellara.potato_vault is required too.
		for (String key : "/.deposit_single/.deposit_all/.info/.success/.failure_title/.failure_msg".split("/")) {
			assertTrue(json("lang/en_us").has("block.ellara.potato_vault" + key), key);
		}
	}

	/**
	 * A missing file makes the stream null, so the test fails with an exception rather than an
	 * assertion.
	 */
	JsonObject json(String path) {
		return JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/assets/ellara/" + path + ".json"))).getAsJsonObject();
	}
}

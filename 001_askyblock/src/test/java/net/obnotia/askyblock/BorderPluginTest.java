/*
 * Exercises the border plugin end to end: each test builds a new Server on a temporary folder,
 * feeds it console lines such as join, cmd, click, newisland, enter and wait, and checks what each
 * player or the console was sent. The words after the name in a join line are that player's
 * permissions. SkyblockBorder keeps its borders, colour choices and toggled-off players in static
 * collections, so start empties them before each server. Island borders reach players only after
 * ticks are advanced with wait.
 */
package net.obnotia.askyblock;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.craftbukkit.CraftSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each job of the plugin, driven through the stand-in server as its console would
 */
class BorderPluginTest {

	/**
	 * Sent after the configured prefix whenever a player lacks the permission for a command or a
	 * menu choice.
	 */
	private static final String REFUSAL = "PREFIX §fYou do not have permission to perform this action";
	/**
	 * The packet an owner gets for an island centred at x 100, z -200 with protection 50: a still
	 * border, so the packet names it blue.
	 */
	private static final String ISLAND_BORDER = "border INITIALIZE centre 100.0 -200.0 size 49.0 blue";

	@TempDir
	File folder;
	private Server server;

	@BeforeEach
	void start() throws Exception {
		// These collections are static and outlive a Server, so without clearing them a border
		// from an earlier test, or from before a stop, would still be in memory.
		SkyblockBorder.getBorders().clear();
		SkyblockBorder.getColourSwitchers().clear();
		SkyblockBorder.getToggledOff().clear();
		server = new Server(folder);
	}

	/**
	 * Runs the console lines and returns what the player received meanwhile
	 */
	private List<String> received(String player, String... lines) {
		List<String> all = server.getPlayer(player).received;
		int before = all.size();
		for (String line : lines) {
			server.run(line);
		}
		// The list keeps growing as the server runs, and a subList view of it fails once more
		// lines are added, so the slice is copied.
		return new ArrayList<>(all.subList(before, all.size()));
	}

	/**
	 * Opens the menu for the player and returns what a click on the raw slot sends it
	 */
	private List<String> click(String player, int slot) {
		// The menu lines that opening sends come before the count in received, so only the click's
		// output is returned.
		server.run("cmd " + player + " border");
		return received(player, "click " + player + " " + slot);
	}

	@Test
	void firstEnableWritesTheDefaultConfig() throws Exception {
		// Building the server in start has already enabled the plugin, so the file exists before
		// this test reads it.
		FileConfiguration config = new FileConfiguration();
		config.load(new File(folder, "plugins/Border/config.yml"));
		assertEquals("PREFIX", config.get("prefix"));
		assertEquals("&cSkyblock Inventory", config.get("inventory.name"));
		assertEquals("&cRed", config.get("inventory.red.name"));
		assertEquals("&aGreen&e border", config.get("inventory.green.lore"));
		assertEquals("&7Borders: %STATUS%", config.get("inventory.toggle.message"));
		assertEquals("&aon", config.get("inventory.toggle.onStatus"));
		assertEquals("&coff", config.get("inventory.toggle.offStatus"));
	}

	@Test
	void borderOpensTheMenuOnlyWithPermission() {
		server.run("join A hammer.border");
		server.run("join B");
		List<String> menu = received("A", "cmd A border");
		assertEquals("inventory §cSkyblock Inventory", menu.get(0));
		// A 27-slot menu with every slot filled: one title line, plus 23 panes and the four items
		// at slots 10, 12, 14 and 16, gives 28.
		assertEquals(28, menu.size());
		assertEquals(23, menu.stream().filter(line -> line.contains(" STAINED_GLASS_PANE:15 ")).count());
		assertTrue(menu.containsAll(asList("10 WOOL:14 §cRed [§cRed§e border]", "12 WOOL:3 §bBlue [§bBlue§e border]",
				"14 WOOL:5 §aGreen [§aGreen§e border]", "16 DIODE:0 §eToggle [§7Toggle border, §7Borders: §aon]")));
		// B lacks hammer.border, so no menu opens and only the refusal is sent.
		assertEquals(asList(REFUSAL), received("B", "cmd B border"));
	}

	@Test
	void colourChoiceNeedsItsPermissionAndResendsEveryBorder() {
		server.run("join A hammer.border hammer.border.colour.red");
		server.run("join B hammer.border");
		server.run("newisland A 100 64 -200 50");
		server.run("wait 60");
		// A red packet means the target is below the size, here 49 shrinking to 48 over
		// Long.MAX_VALUE ms.
		String red = "border INITIALIZE centre 100.0 -200.0 size 49.0 to 48.0 over 9223372036854775807 ms red";
		assertEquals(asList("PREFIX §fYou changed the border color correctly", red, "inventory closed"), click("A", 10));
		// B holds no green permission, so slot 14 is refused, yet the menu still closes.
		assertEquals(asList(REFUSAL, "inventory closed"), click("B", 14));
		List<String> owner = server.getPlayer("A").received;
		int before = owner.size();
		// Blue needs no colour permission here; B owns no island and gets no packet, while A, an
		// owner, is sent its own border again, still red.
		assertEquals(asList("PREFIX §fYou changed the border color correctly", "inventory closed"), click("B", 12));
		assertEquals(asList(red), owner.subList(before, owner.size()));
	}

	@Test
	void onlyClicksInTheMenuAreCancelled() {
		server.run("join A hammer.border");
		server.run("cmd A border");
		CraftPlayer player = server.getPlayer("A");
		// Raw slot 0 of the open menu holds a pane, and the click must still be cancelled though
		// it chooses nothing.
		InventoryClickEvent menuClick = new InventoryClickEvent(player, player.getOpenInventory(), 0);
		server.getPluginManager().callEvent(menuClick);
		InventoryClickEvent chestClick = new InventoryClickEvent(player, new Inventory(27, "Chest"), 12);
		// Taken after the menu click, so the last assertion checks only that the chest click sends
		// nothing.
		List<String> before = new ArrayList<>(player.received);
		server.getPluginManager().callEvent(chestClick);
		assertTrue(menuClick.isCancelled());
		assertFalse(chestClick.isCancelled());
		assertEquals(before, player.received);
	}

	@Test
	void toggleTurnsBordersOffAndOnWithPermission() {
		server.run("join A hammer.border hammer.border.toggle");
		server.run("join B hammer.border");
		server.run("newisland A 100 64 -200 50");
		server.run("wait 60");
		// Turning borders off sends a still border 10000 wide at the island centre in place of the
		// island border.
		assertEquals(asList("PREFIX §fThe borders were §cdesactivate §fcorrectly", "border INITIALIZE centre 100.0 -200.0 size 10000.0 blue",
				"inventory closed"), click("A", 16));
		// This reopens the menu, so the next click lands on it; the toggle lore now shows the off
		// status.
		assertTrue(received("A", "cmd A border").contains("16 DIODE:0 §eToggle [§7Toggle border, §7Borders: §coff]"));
		assertEquals(asList("PREFIX §fThe borders were §aactivate §Fcorrectly", ISLAND_BORDER, "inventory closed"), received("A", "click A 16"));
		assertEquals(asList(REFUSAL, "inventory closed"), click("B", 16));
	}

	@Test
	void toggledOffColourMovesFromTheFarBorder() {
		server.run("join A hammer.border hammer.border.toggle hammer.border.colour.green");
		server.run("newisland A 100 64 -200 50");
		server.run("wait 60");
		click("A", 16);
		// With borders off, a colour is shown by moving the far border: 10000 growing to 10001
		// reads as green.
		assertTrue(click("A", 14).contains("border INITIALIZE centre 100.0 -200.0 size 10000.0 to 10001.0 over 9223372036854775807 ms green"));
	}

	@Test
	void borderconfigReloadsTheEditedConfigWithPermission() throws Exception {
		server.run("join A hammer.border hammer.border.reload");
		server.run("join B hammer.border");
		Path config = folder.toPath().resolve("plugins/Border/config.yml");
		// Edits the title and the red lore on disk; the reloaded menu shows "///" in lore
		// splitting it into two lines.
		String edited = new String(Files.readAllBytes(config), UTF_8).replace("&cSkyblock Inventory", "&9Edited").replace("&cRed&e border", "&cRed///&eborder");
		Files.write(config, edited.getBytes(UTF_8));
		assertEquals(asList("PREFIX §fSettings were loaded correctly"), received("A", "cmd A borderconfig"));
		List<String> menu = received("A", "cmd A border");
		assertEquals("inventory §9Edited", menu.get(0));
		assertTrue(menu.contains("10 WOOL:14 §cRed [§cRed, §eborder]"));
		// Without the reload permission the command returns false, and B gets the usage text from
		// plugin.yml.
		assertEquals(asList("/borderconfig"), received("B", "cmd B borderconfig"));
	}

	@Test
	void consoleGetsNoMenu() {
		server.run("cmd console border");
		// The console holds every permission, so it is not refused, yet it is sent nothing at all.
		assertEquals(emptyList(), ((CraftSender) server.getConsoleSender()).received);
	}

	@Test
	void newIslandOwnerGetsItsBorderSixtyTicksLater() {
		server.run("join A");
		// Nothing reaches the owner in the first 59 ticks after the island is created.
		assertEquals(emptyList(), received("A", "newisland A 100 64 -200 50", "wait 59"));
		assertEquals(asList(ISLAND_BORDER), received("A", "wait 1"));
	}

	@Test
	void enteringShowsTheBorderAndLeavingRefreshesItForThoseStillOn() {
		server.run("join A");
		server.run("join B");
		server.run("newisland A 100 64 -200 50");
		server.run("wait 60");
		// Entering another player's island shows B that island's border within 60 ticks.
		assertEquals(asList(ISLAND_BORDER), received("B", "enter B 100 64 -200 50", "wait 60"));
		List<String> owner = server.getPlayer("A").received;
		int before = owner.size();
		// Leaving sends B nothing, but the owner A, whose borders are on, is sent its border
		// again.
		assertEquals(emptyList(), received("B", "exit B 100 64 -200 50", "wait 60"));
		assertEquals(asList(ISLAND_BORDER), owner.subList(before, owner.size()));
	}

	@Test
	void deletedOrResetIslandsLoseTheirBorders() {
		server.run("join A");
		server.run("join B");
		server.run("newisland A 0 64 0 100");
		server.run("newisland B 500 64 0 100");
		server.run("wait 60");
		// delete and reset take only the island centre; after either, entering that island sends
		// no border.
		assertEquals(emptyList(), received("A", "delete 0 64 0", "reset 500 64 0", "enter A 0 64 0 100", "enter A 500 64 0 100", "wait 60"));
	}

	@Test
	void stopSavesBordersAndTheNextEnableLoadsThem() throws Exception {
		server.run("join A");
		server.run("newisland A 100 64 -200 50");
		// stop runs onDisable; start then clears memory and enables a new server on the same
		// temporary folder, so after A joins again the border can only come from what was saved.
		server.stop();
		start();
		server.run("join A");
		assertEquals(asList(ISLAND_BORDER), received("A", "enter A 100 64 -200 50", "wait 60"));
	}

}

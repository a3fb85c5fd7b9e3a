package me.Melvaro.Toolbar;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Starts the plugin through the stand-in server's load path, from the built classes, in a
 * temporary server folder, and drives it with console lines and events.
 */
class ToolbarTest
{
	/**
	 * Expected items are in ItemStack's toString form, with colour codes already translated.
	 */
	static final String SELECTOR = "COMPASS x1 data 0 name '\u00a7aMenus \u00a77(COMPASS)' lore [\u00a77Opens the other menu]";
	static final String SPAWN = "WATCH x1 data 0 name '\u00a7bSpawn' lore [\u00a77Takes you to spawn]";
	static final String BACK = "BOOK x1 data 0 name '\u00a7cBack' lore [\u00a77Opens the first menu]";

	@TempDir
	File dir;
	Server server;
	String startLog;

	/** Writes a plugin file: the bundled default with its first match of a pattern replaced. */
	String edit(String file, String pattern, String replacement) throws IOException
	{
		String text = new String(Files.readAllBytes(new File("target/classes", file).toPath()), UTF_8);
		// A pattern that is absent from the bundled file fails here, rather than letting the test
		// run on an unedited copy.
		assertTrue(text.matches("(?s).*" + pattern + ".*"), pattern);
		text = text.replaceFirst(pattern, replacement);
		// The file is written before start, so the plugin finds it and loadDefaults keeps it
		// instead of writing the default.
		File f = new File(dir, "plugins/ToolbarPlus/" + file);
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes(UTF_8));
		return text;
	}

	Inventory start(String... lines) throws Exception
	{
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// Only output during load and enable is captured into startLog; console lines go to
		// server.log.
		System.setOut(new PrintStream(log, true, "UTF-8"));
		try
		{
			// Each call makes a fresh server, and its constructor sets the Bukkit.server that
			// Main's plugin manager field reads.
			server = new Server(dir);
			server.load(new File("target/classes"));
		} finally
		{
			System.setOut(out);
		}
		startLog = log.toString("UTF-8");
		for (String line : lines)
		{
			server.console(line);
		}
		// Every caller joins steve first; without that, get gives null and this line throws.
		return server.players.get("steve").getInventory();
	}

	String item(Inventory inv, int index)
	{
		return String.valueOf(inv.getItem(index));
	}

	int filled(Inventory inv)
	{
		int filled = 0;
		for (int i = 0; i < inv.getSize(); i++)
		{
			filled += inv.getItem(i) == null ? 0 : 1;
		}
		return filled;
	}

	@Test
	void enableWritesTheDefaultFilesAndLoadsTheMenus() throws Exception
	{
		start("join steve");
		File folder = new File(dir, "plugins/ToolbarPlus");
		assertEquals("main", YamlConfiguration.loadConfiguration(new File(folder, "settings.yml")).getString("DefaultMenu"));
		assertEquals("COMPASS", YamlConfiguration.loadConfiguration(new File(folder, "toolbar.yml")).getString("Toolbar.main.selector.type"));
		assertTrue(new File(folder, "messages.yml").exists());
		assertTrue(startLog.contains("[ToolbarPlus] Menu 'main' loaded!\n[ToolbarPlus] Slots: 'selector, spawn' loaded!\n"), startLog);
		assertTrue(startLog.contains("[ToolbarPlus] Menu 'extra' loaded!\n[ToolbarPlus] Slots: 'back' loaded!\n"), startLog);
	}

	@Test
	void enableKeepsAnEditedFileAndLoadsItsMenus() throws Exception
	{
		// The two leading spaces match a menu key under Toolbar, and only the first match is
		// replaced, which renames menu extra.
		String edited = edit("toolbar.yml", "  extra:", "  other:");
		start("join steve");
		assertEquals(edited, new String(Files.readAllBytes(new File(dir, "plugins/ToolbarPlus/toolbar.yml").toPath()), UTF_8));
		assertTrue(startLog.contains("Menu 'other' loaded!"), startLog);
		assertFalse(startLog.contains("Menu 'extra'"), startLog);
		assertFalse(startLog.contains("File toolbar.yml created!"), startLog);
		assertTrue(startLog.contains("File settings.yml created!"), startLog);
	}

	@Test
	void joinGivesTheDefaultMenu() throws Exception
	{
		Inventory inv = start("join steve");
		assertEquals(SELECTOR, item(inv, 0));
		// Slots count from 1 and indexes from 0, so the selector's slot 1 is index 0.
		assertEquals(SPAWN, item(inv, 4));
		assertEquals(2, filled(inv));
	}

	@Test
	void joinGivesNothingWhenGiveIsFalse() throws Exception
	{
		edit("settings.yml", "give: true", "give: false");
		Inventory inv = start("join steve");
		assertEquals(0, filled(inv));
	}

	@ParameterizedTest
	@CsvSource(delimiter = '|', value = {
		"type: COMPASS|type: NOPE|\u00a7cUnknown material: NOPE",
		"slot: 1|slot: 10|\u00a7cThe slot of COMPASS is not 1 to 9",
		"amount: 1|amount: 65|\u00a7cThe amount of COMPASS is not 1 to 64" })
	void joinStopsAtABadSlotWithItsError(String pattern, String replacement, String error) throws Exception
	{
		edit("toolbar.yml", pattern, replacement);
		Inventory inv = start("join steve");
		// Each pattern first matches in the COMPASS slot; the player gets the error and no items.
		assertEquals(Arrays.asList("steve sees: " + error), server.log);
		assertEquals(0, filled(inv));
	}

	@Test
	void clickRunsTheCommandThenOpensTheOtherMenuWithSound() throws Exception
	{
		// hold 5 selects index 4, the spawn item; its command runs and the toolbar stays as it
		// was.
		Inventory inv = start("join steve", "hold steve 5", "click steve right");
		assertEquals(Arrays.asList("steve issued server command: /spawn"), server.log);
		assertEquals(SELECTOR, item(inv, 0));
		assertEquals(SPAWN, item(inv, 4));

		server.console("hold steve 1");
		server.console("click steve right");
		// The selector opens the other menu, whose items replace the first menu's, with a click
		// sound.
		assertEquals(BACK, item(inv, 8));
		assertEquals("null", item(inv, 0));
		assertEquals("null", item(inv, 4));
		assertEquals("steve hears: CLICK", server.log.get(1));

		server.console("hold steve 9");
		server.console("click steve right");
		assertEquals(SELECTOR, item(inv, 0));
		assertEquals("null", item(inv, 8));
	}

	@ParameterizedTest
	@CsvSource({ "RIGHTCLICK, RIGHT_CLICK_BLOCK, LEFT_CLICK_AIR", "leftclick, LEFT_CLICK_BLOCK, RIGHT_CLICK_AIR" })
	void clickOnlyTheConfiguredClickWithAToolbarItem(String setting, Action configured, Action other) throws Exception
	{
		// leftclick checks that any value other than RIGHTCLICK, in any case, means left click.
		edit("settings.yml", "RIGHTCLICK", setting);
		start("join steve", "hold steve 5");
		server.getPluginManager().callEvent(new PlayerInteractEvent(server.players.get("steve"), other));
		assertTrue(server.log.isEmpty());
		server.console("hold steve 2");
		server.getPluginManager().callEvent(new PlayerInteractEvent(server.players.get("steve"), configured));
		assertTrue(server.log.isEmpty());
		server.console("hold steve 5");
		server.getPluginManager().callEvent(new PlayerInteractEvent(server.players.get("steve"), configured));
		assertEquals(Arrays.asList("steve issued server command: /spawn"), server.log);
	}

	@Test
	void clickOpensAMenuSilentlyWhenSoundIsNotAllowed() throws Exception
	{
		edit("settings.yml", "allow: true", "allow: false");
		Inventory inv = start("join steve", "hold steve 1", "click steve right");
		assertEquals(BACK, item(inv, 8));
		assertTrue(server.log.isEmpty());
	}

	@Test
	void dropIsCancelledForToolbarItemsOnly() throws Exception
	{
		Inventory inv = start("join steve", "hold steve 1", "drop steve");
		assertEquals(SELECTOR, item(inv, 0));
		// An unnamed item is not a toolbar item, so its drop goes through and the server clears
		// the slot.
		inv.setItem(1, new ItemStack(Material.PAPER, 1, (short) 0));
		server.console("hold steve 2");
		server.console("drop steve");
		assertNull(inv.getItem(1));
		assertEquals(Arrays.asList("steve's drop was cancelled", "steve dropped PAPER x1 data 0 name 'null' lore null"), server.log);
	}

	@Test
	void dropLetsToolbarItemsGoWhenAllowed() throws Exception
	{
		edit("settings.yml", "drop: false", "drop: true");
		Inventory inv = start("join steve", "hold steve 1", "drop steve");
		assertNull(inv.getItem(0));
	}

	@Test
	void aSlotWithoutANameIsGivenUnnamedAndSkippedByClickAndDrop() throws Exception
	{
		edit("toolbar.yml", "    selector:", "    paper:\n      type: PAPER\n      slot: 9\n      amount: 1\n    selector:");
		Inventory inv = start("join steve", "hold steve 1", "drop steve");
		assertEquals("PAPER x1 data 0 name 'null' lore []", item(inv, 8));
		assertEquals(SELECTOR, item(inv, 0));
		// Still holding index 0, the selector opens the other menu, whose item replaces the paper
		// at index 8.
		server.console("click steve right");
		assertEquals(BACK, item(inv, 8));
		assertEquals(Arrays.asList("steve's drop was cancelled", "steve hears: CLICK"), server.log);
	}

	@Test
	void quitClearsTheInventory() throws Exception
	{
		Inventory inv = start("join steve", "quit steve");
		assertEquals(0, filled(inv));
	}

	@Test
	void quitKeepsTheInventoryWhenClearIsFalse() throws Exception
	{
		edit("settings.yml", "clear: true", "clear: false");
		Inventory inv = start("join steve", "quit steve");
		assertEquals(SELECTOR, item(inv, 0));
	}
}

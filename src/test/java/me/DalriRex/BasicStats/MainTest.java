/*
 * Drives the plug-in through ConsoleServer text lines (join, chat, die) and checks the sidebar
 * scores and the /stats replies. start loads the plug-in over a temporary data folder and then
 * joins Alice. The first test restarts on a new server over the same folder to check the saved
 * counts, then edits the config to check the ratio. The second expects silence when the only
 * author is Someone.
 */
package me.DalriRex.BasicStats;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

import server.ConsoleServer;

public class MainTest{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	ConsoleServer server = new ConsoleServer();
	JavaPlugin plugin;

	void start(InputStream pluginYml) throws Exception{
		plugin = ConsoleServer.load(pluginYml, folder.getRoot());
		server.handle("join Alice");
	}

	// The sidebar's scores, as [kills, deaths].
	String board(String name){
		return server.player(name).getScoreboard().getObjective(DisplaySlot.SIDEBAR).scores.values().toString();
	}

	String chat(String name, String text) throws Exception{
		server.player(name).messages.clear();
		server.handle("chat " + name + " " + text);
		// Removes each section sign with the code after it, so replies read as plain text.
		return String.join("\n", server.player(name).messages).replaceAll("\u00a7.", "");
	}

	@After
	public void disable(){
		// The plugin manager is static, so without this the next test would also reach this
		// plug-in's listeners.
		Bukkit.getPluginManager().disablePlugin(plugin);
	}

	@Test
	public void statsAreCountedShownAndKeptOverRestart() throws Exception{
		start(getClass().getResourceAsStream("/plugin.yml"));
		server.handle("join Bob");
		assertEquals("[0, 0]", board("Alice"));
		server.handle("die Alice Bob");
		server.handle("die Alice");
		assertEquals("[0, 2]", board("Alice"));
		assertEquals("[1, 0]", board("Bob"));
		assertTrue(chat("Bob", "/STATS").contains("Kills: 1\n"));
		assertTrue(chat("Alice", "/stats").contains("Deaths: 2\n"));
		// Any argument after /stats gets no reply.
		assertEquals("", chat("Alice", "/stats x"));
		server.handle("die Carol Dave");
		assertEquals("[1, 0]", board("Dave"));
		assertTrue(chat("Carol", "/stats").contains("Deaths: 1\n"));
		disable();
		server = new ConsoleServer();
		start(getClass().getResourceAsStream("/plugin.yml"));
		assertEquals("[0, 2]", board("Alice"));
		String path = "Stats." + server.player("Alice").getUniqueId();
		// Each row is kills, deaths and shown ratio: 6 over 4 gives 1.5, and zero deaths shows the
		// kill count.
		for(String row : new String[]{"0 3 0.0", "3 0 3.0", "6 4 1.5", "2 2 1.0"}){
			String[] values = row.split(" ");
			plugin.getConfig().set(path + ".Kills", Integer.valueOf(values[0]));
			plugin.getConfig().set(path + ".Deaths", Integer.valueOf(values[1]));
			assertTrue(row, chat("Alice", "/stats").contains("K/D Ratio: " + values[2] + "\n"));
		}
	}

	@Test
	public void otherAuthorLeavesPluginDeaf() throws Exception{
		start(new ByteArrayInputStream("name: BasicStats\nmain: me.DalriRex.BasicStats.Main\nauthors: [Someone]".getBytes()));
		assertEquals("", chat("Alice", "/stats"));
	}
}

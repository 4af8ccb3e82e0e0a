// Bukkit server stand-in: loads the plug-in and turns typed lines into events.
package server;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer{
	Map<String, Player> players = new HashMap<>();

	public static JavaPlugin load(InputStream pluginYml, File pluginsFolder) throws Exception{
		Map<String, Object> yml = new Yaml().load(pluginYml);
		// Reads only main, name and authors; Bukkit also requires version and reads commands.
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.init(new PluginDescriptionFile((List<String>) yml.get("authors")), new File(pluginsFolder, (String) yml.get("name")));
		// onEnable runs at once, with no onLoad first as Bukkit does.
		plugin.onEnable();
		return plugin;
	}

	public Player player(String name){
		return players.computeIfAbsent(name, Player::new);
	}

	public void handle(String line) throws Exception{
		String[] words = line.split(" ", 3);
		Player player = player(words[1]);
		if(words[0].equals("join")){
			Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(player));
		}else if(words[0].equals("chat")){
			Bukkit.getPluginManager().callEvent(new PlayerCommandPreprocessEvent(player, words[2]));
		}else if(words[0].equals("die")){
			player.killer = words.length>2 ? player(words[2]) : null;
			Bukkit.getPluginManager().callEvent(new EntityDeathEvent(player));
		}else if(words[0].equals("board")){
			System.out.println(words[1] + " " + player.getScoreboard().getObjective(DisplaySlot.SIDEBAR).scores);
		}
	}

	public static void main(String[] args) throws Exception{
		load(ConsoleServer.class.getResourceAsStream("/plugin.yml"), new File("plugins"));
		ConsoleServer server = new ConsoleServer();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()){
			try{
				server.handle(in.nextLine());
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
}

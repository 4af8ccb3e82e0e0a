// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit{
	static PluginManager pluginManager = new PluginManager();

	public static ScoreboardManager getScoreboardManager(){
		// A new manager each call, where Bukkit keeps one.
		return new ScoreboardManager();
	}

	public static PluginManager getPluginManager(){
		return pluginManager;
	}
}

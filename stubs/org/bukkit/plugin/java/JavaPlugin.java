// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin{
	PluginDescriptionFile description;
	File dataFolder;
	FileConfiguration config;

	public final void init(PluginDescriptionFile description, File dataFolder){
		this.description = description;
		this.dataFolder = dataFolder;
	}

	public void onEnable(){
	}

	public PluginDescriptionFile getDescription(){
		return description;
	}

	public FileConfiguration getConfig(){
		if(config==null){
			// Skips the bundled config.yml defaults that Bukkit adds.
			config = new FileConfiguration(new File(dataFolder, "config.yml"));
		}
		return config;
	}

	public void saveConfig(){
		getConfig().save();
	}
}

// Bukkit API stand-in.
package org.bukkit.plugin;

import java.util.List;

public class PluginDescriptionFile{
	List<String> authors;

	public PluginDescriptionFile(List<String> authors){
		this.authors = authors;
	}

	/**
	 * May be null; Bukkit gives an empty list.
	 */
	public List<String> getAuthors(){
		return authors;
	}
}

// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor{
	GOLD('6'), GREEN('a'), GRAY('7'), BOLD('l');

	char code;

	ChatColor(char code){
		this.code = code;
	}

	public String toString(){
		return "\u00a7" + code;
	}
}

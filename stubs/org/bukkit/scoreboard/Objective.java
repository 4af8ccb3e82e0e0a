// Bukkit API stand-in.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective{
	DisplaySlot slot;
	public Map<String, Integer> scores = new LinkedHashMap<>();

	public void setDisplaySlot(DisplaySlot slot){
		this.slot = slot;
	}

	public Score getScore(String entry){
		return new Score(this, entry);
	}
}

// Bukkit API stand-in.
package org.bukkit.scoreboard;

public class Scoreboard{
	Objective objective;

	public Objective registerNewObjective(String name, String criteria){
		// Keeps one objective; Bukkit rejects reused names.
		return objective = new Objective();
	}

	public Objective getObjective(DisplaySlot slot){
		return objective!=null && objective.slot==slot ? objective : null;
	}
}

// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.scoreboard.Scoreboard;

public class Player implements LivingEntity{
	String name;
	public List<String> messages = new ArrayList<>();
	public Player killer;
	Scoreboard scoreboard = new Scoreboard();

	public Player(String name){
		this.name = name;
	}

	/**
	 * Keeps and prints each message instead of sending it to a client.
	 */
	public void sendMessage(String message){
		messages.add(message);
		System.out.println(name + ": " + message);
	}

	public UUID getUniqueId(){
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
	}

	public Scoreboard getScoreboard(){
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard){
		this.scoreboard = scoreboard;
	}

	public Player getKiller(){
		return killer;
	}
}

/*
 * Tracks player kills and deaths per player UUID in the plugin config, and shows them on a sidebar
 * scoreboard and through a /stats chat command. On join, a zeroed config section is created if
 * none exists, and then the sidebar is built. Each player death adds one to the victim's deaths
 * and, when a player killer exists, one to the killer's kills, then saves the config and refreshes
 * that player's sidebar. Every reader and writer shares the keys "Stats.<uuid>.Kills" and
 * "Stats.<uuid>.Deaths".
 */
package me.DalriRex.BasicStats;

import java.util.WeakHashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Main extends JavaPlugin implements Listener{
	
	/**
	 * Maps each player who joined to their UUID string.
	 */
	WeakHashMap<Player, String> map = new WeakHashMap<Player, String>();
	ScoreboardManager manager = Bukkit.getScoreboardManager();
	
	public void onEnable(){
		PluginManager pm = Bukkit.getPluginManager();
		// Registering this object as a listener is what lets the join, death and command handlers
		// below receive events.
		pm.registerEvents(this, this);
		// Disable the plugin if the description doesn't list the expected author
		if(!getDescription().getAuthors().contains("ExampleAuthor")){
			pm.disablePlugin(this);
		}
	}
	
	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent event){
		Player player = event.getPlayer();
		String cmd = event.getMessage();
		
		// The whole message must equal "/stats", ignoring case, so "/stats extra" is not handled
		// here.
		if(cmd.equalsIgnoreCase("/stats")){
			String UUID = player.getUniqueId().toString();
			
			int k = getConfig().getInt("Stats." + UUID + ".Kills");
			int d = getConfig().getInt("Stats." + UUID + ".Deaths");		
	
			double r;
			
			// No kills gives 0, and no deaths gives the kill count itself (3 kills, 0 deaths gives
			// 3.0). Otherwise kills are divided by deaths as a double (6 and 4 gives 1.5), and
			// equal counts give 1.
			if(k==0){
				r=0;
			}else if(d==0){
				r=k;
			}else if(k==d){
				r=1;
			}else{
				r=(double) k/d;
			}
			player.sendMessage("");
			player.sendMessage(ChatColor.GOLD +" Showing your PvP Stats");
			player.sendMessage(ChatColor.GREEN+"    •  Kills: "+ChatColor.GRAY+""+k);
			player.sendMessage(ChatColor.GREEN+"    •  Deaths: "+ChatColor.GRAY+""+d);
			player.sendMessage(ChatColor.GREEN+"    •  K/D Ratio: "+ChatColor.GRAY+""+r);
			player.sendMessage("");

		}
	}
	
	
        @EventHandler
        public void onPlayerJoin(PlayerJoinEvent event){
                Player player = event.getPlayer();
                map.put(player, player.getUniqueId().toString());
                
                // The section is created before the scoreboard so that the scoreboard reads stored
                // counts; a missing path would read as 0 from getInt anyway.
                CreateSection(player);
                createScoreboard(player);
        }
        
        @EventHandler
        public void onPlayerDeath(EntityDeathEvent event){
        	LivingEntity entity = event.getEntity();
        	if(entity instanceof Player){
        		Player victim = (Player) entity;
        	
        		addStat(victim, "death");
        		Player killer = victim.getKiller();
        		// getKiller yields null when no player caused the death, and instanceof is false
        		// for null, so only kills by players are counted.
        		if(killer instanceof Player){
        			addStat(killer, "kill");
        		}        		
        	}
        }
        /**
         * Any type other than "kill" or "death" changes no count but still saves the config and
         * refreshes the sidebar.
         */
        private void addStat(Player player, String type) {
			if(type=="kill"){
				String UUID = player.getUniqueId().toString();
				int i = getConfig().getInt("Stats." + UUID + ".Kills");
				getConfig().set("Stats." + UUID + ".Kills", i+1);		
			}else if(type=="death"){
				String UUID = player.getUniqueId().toString();
				int i = getConfig().getInt("Stats." + UUID + ".Deaths");
				getConfig().set("Stats." + UUID + ".Deaths", i+1);		
			}
			// The config is written to disk on every change, so counts persist at once.
			saveConfig();
			updateScoreboard(player);
		}

		/**
		 * This method and updateScoreboard call each other only in opposite cases of whether a
		 * sidebar objective exists, so each call hops at most once to the other.
		 */
		public void createScoreboard(Player player){
        	if(player.getScoreboard().getObjective(DisplaySlot.SIDEBAR)==null){
                String UUID = player.getUniqueId().toString();
                
                int k = getConfig().getInt("Stats." + UUID + ".Kills");
                int d = getConfig().getInt("Stats." + UUID + ".Deaths");
                
                Scoreboard board = manager.getNewScoreboard();
                Objective objective = board.registerNewObjective("objective", "dummy");
                objective.setDisplaySlot(DisplaySlot.SIDEBAR);
                
                // These entry names must match those in updateScoreboard exactly, or an update
                // would add new sidebar lines instead of changing these.
                Score kills = objective.getScore(ChatColor.GREEN+""+ChatColor.BOLD+"Kills:");
                Score deaths = objective.getScore(ChatColor.GREEN+""+ChatColor.BOLD+"Deaths:");
                
                kills.setScore(k);
                deaths.setScore(d);
                
                player.setScoreboard(board);
        	}else{
        		updateScoreboard(player);
        	}
        }
        
        public void updateScoreboard(Player player){
        	if(player.getScoreboard().getObjective(DisplaySlot.SIDEBAR)!=null){
        		   String UUID = player.getUniqueId().toString();
        		   
                   int k = getConfig().getInt("Stats." + UUID + ".Kills");
                   int d = getConfig().getInt("Stats." + UUID + ".Deaths");
                   

                   Scoreboard board = player.getScoreboard();
                   Objective objective = board.getObjective(DisplaySlot.SIDEBAR);
                   
                   Score kills = objective.getScore(ChatColor.GREEN+""+ChatColor.BOLD+"Kills:");
                   Score deaths = objective.getScore(ChatColor.GREEN+""+ChatColor.BOLD+"Deaths:");
                   
                   kills.setScore(k);
                   deaths.setScore(d);
        	}else{
        		createScoreboard(player);
        	}
        
        }
        
        public void CreateSection(Player player){
                String UUID = player.getUniqueId().toString();
                
                // Checking first keeps a returning player's counts from being reset to zero.
                if(!getConfig().contains("Stats."+UUID)){
            		getConfig().set("Stats." + UUID + ".Kills", 0);
                    getConfig().set("Stats." + UUID + ".Deaths", 0);
                    saveConfig();
                }
        }
}

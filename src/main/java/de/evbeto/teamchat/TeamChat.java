/*
 * Bukkit plugin entry point. On enable it stores itself in a static field, creates the shared list
 * of players who have team chat switched on, and writes the default config. It then wires up the
 * chat listener and the teamchat command, which both reach that list through the plugin instance.
 */
package de.evbeto.teamchat;

import de.evbeto.teamchat.commands.TeamChatCommand;
import de.evbeto.teamchat.listeners.AsyncPlayerChatListener;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class TeamChat extends JavaPlugin {
	
	public HashMap<Player, String> ipaddress = new HashMap<Player, String>();
	
	public static TeamChat instance;
	/**
	 * A copy-on-write list because the async chat listener iterates it off the main thread while
	 * the command adds and removes players, and iteration works on a snapshot.
	 */
	public CopyOnWriteArrayList<Player> team;
	
	@Override
	public void onEnable()
	{
		// Set before the listener is registered, so getInstance is already filled when chat events
		// arrive.
		instance = this;
		team = new CopyOnWriteArrayList<Player>();
		loadConfig();
		// Register Listener
		registerListener(new AsyncPlayerChatListener());
		// Register Commands
		getCommand("teamchat").setExecutor(new TeamChatCommand(this));
		
		Bukkit.getConsoleSender().sendMessage(getPrefix() + "§6" + getDescription().getName() + " v" + getDescription().getVersion() + " §ahas been activated");
	}
	
	@Override
	public void onDisable()
	{
		Bukkit.getConsoleSender().sendMessage(getPrefix() + "§6" + getDescription().getName() + " v" + getDescription().getVersion() + " §chas been deactivated");
	}
	
	// Load config
	public void loadConfig()
	{
		// Copies the bundled config.yml to the data folder only if no file exists yet.
		saveDefaultConfig();
		getConfig().options().copyDefaults(true);
	}
	
	// Register listener
	public void registerListener(Listener listener)
	{
		getServer().getPluginManager().registerEvents(listener, this);
	}
	
	public static TeamChat getInstance()
	{
		return instance;
	}
	
	public String getPrefix()
	{
		return "§9TeamChat§8> §r";
	}
}

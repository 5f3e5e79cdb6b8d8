// Bukkit API stand-in: a JavaPlugin, which is its own server; main starts it.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public abstract class JavaPlugin {
	FileConfiguration description;
	File dataFolder;
	final HashMap<String, Command> commands = new HashMap<>();
	final ArrayList<Listener> listeners = new ArrayList<>();
	public void onEnable()
	{
	}
	public void onDisable()
	{
	}
	public FileConfiguration getDescription()
	{
		return description;
	}
	/**
	 * Returns the plugin itself instead of a Bukkit Server, so
	 * getServer().getPluginManager().registerEvents lands on this stub.
	 */
	public JavaPlugin getServer()
	{
		return this;
	}
	public JavaPlugin getPluginManager()
	{
		return this;
	}
	public void registerEvents(Listener listener, JavaPlugin plugin)
	{
		listeners.add(listener);
	}
	public Command getCommand(String name)
	{
		return description.getString("commands." + name) == null ? null : commands.computeIfAbsent(name, key -> new Command());
	}
	public void saveDefaultConfig()
	{
		var file = new File(dataFolder, "config.yml");
		if (!file.exists())
		{
			dataFolder.mkdirs();
			try (var in = getClass().getResourceAsStream("/config.yml"))
			{
				Files.copy(in, file.toPath());
			}
			catch (IOException e)
			{
				throw new RuntimeException(e);
			}
		}
	}
	/**
	 * Rereads config.yml on every call and throws if the file is missing, whereas Bukkit caches
	 * one loaded configuration and adds the jar's defaults to it.
	 */
	public FileConfiguration getConfig()
	{
		try (var in = Files.newInputStream(new File(dataFolder, "config.yml").toPath()))
		{
			return new FileConfiguration(in);
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}
	// args: the plug-in jar, then the operators.
	public static void main(String[] args) throws Exception
	{
		var jar = new File(args[0]);
		var loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, JavaPlugin.class.getClassLoader());
		var description = new FileConfiguration(loader.getResourceAsStream("plugin.yml"));
		var plugin = (JavaPlugin) loader.loadClass(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.description = description;
		plugin.dataFolder = new File(jar.getParentFile(), description.getName());
		plugin.onEnable();
		var players = new HashMap<String, Player>();
		for (var in = new Scanner(System.in); in.hasNextLine(); )
		{
			var words = in.nextLine().split(" ");
			var text = String.join(" ", Arrays.copyOfRange(words, 1, words.length));
			var sender = words[0].equals("console") ? Bukkit.getConsoleSender() : players.computeIfAbsent(words[0], name -> new Player()
			{
				public String getName()
				{
					return name;
				}
				public boolean hasPermission(String permission)
				{
					// Any player named among main's arguments after the jar path holds every
					// permission, unlike Bukkit, where permissions come from the server's
					// permission settings.
					return Arrays.asList(args).indexOf(name) > 0;
				}
				public void sendMessage(String message)
				{
					System.out.println("[" + name + "] " + message);
				}
			});
			if (text.startsWith("/"))
			{
				var label = words[1].substring(1);
				var command = plugin.getCommand(label);
				command.executor.onCommand(sender, command, label, Arrays.copyOfRange(words, 2, words.length));
				continue;
			}
			var event = new AsyncPlayerChatEvent();
			event.player = (Player) sender;
			event.message = text;
			for (var listener : plugin.listeners)
			{
				for (var method : listener.getClass().getMethods())
				{
					if (method.isAnnotationPresent(EventHandler.class))
					{
						method.invoke(listener, event);
					}
				}
			}
			if (!event.cancelled)
			{
				System.out.println("<" + words[0] + "> " + text);
			}
		}
		plugin.onDisable();
	}
}

/*
 * Handles /teamchat for players holding teamchat.use. The single argument toggle, in any letter
 * case, adds the sender to the plugin's shared team list or removes them from it, and the chat
 * listener checks that list. Any other word or argument count shows the help page. It returns true
 * on every path, so Bukkit never prints the plugin.yml usage text.
 */
package de.evbeto.teamchat.commands;

import de.evbeto.teamchat.TeamChat;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TeamChatCommand implements CommandExecutor {
	
	TeamChat teamchat; 
	
	public TeamChatCommand(TeamChat teamchat)
	{
		this.teamchat = teamchat;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		if(!(sender instanceof Player))
		{
			sender.sendMessage(teamchat.getPrefix() + "§cYou must be a player to use this command!");
			return true;
		}
		
		Player player = (Player) sender;
		
		if(!player.hasPermission("teamchat.use"))
		{
			player.sendMessage(teamchat.getPrefix() + "§cI'm sorry, but you do not have permission to perform this command. Please contact the server administrators if you believe that is in error.");
			return true;
		}
		if(args.length == 1)
		{
			if(args[0].equalsIgnoreCase("toggle"))
			{
				// Membership decides the branch, and add is reached only when the player is
				// absent, so the list holds each player at most once.
				if(teamchat.team.contains(player))
				{
					teamchat.team.remove(player);
					player.sendMessage(teamchat.getPrefix() + "§cThe team-chat is now deactivated for you!");
				}
				else
				{
					teamchat.team.add(player);
					player.sendMessage(teamchat.getPrefix() + "§aThe team-chat is now activated for you!");
				}
				
			}
			else
			{
				sendCommandMsg(player);
			}
		}
		else
		{
			sendCommandMsg(player);
		}
		return true;
	}
	public void sendCommandMsg(Player player)
	{
		
		player.sendMessage("");
		// get(0) needs at least one author in plugin.yml, or it throws an
		// IndexOutOfBoundsException.
		player.sendMessage(teamchat.getPrefix() + "§9" + teamchat.getDescription().getName() + "-Commands §8| §6Version§8: §e" + teamchat.getDescription().getVersion() + " §6by §a" + teamchat.getDescription().getAuthors().get(0));
		player.sendMessage("§e/teamchat §8- §7Shows this page");
		player.sendMessage("§e/teamchat toggle §8- §7Enable/Disable the team-chat");
		player.sendMessage("");
	}

}

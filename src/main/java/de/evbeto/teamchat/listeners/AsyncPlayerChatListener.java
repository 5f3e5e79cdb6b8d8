/*
 * Diverts chat from team-chat members by cancelling the public message. The configured
 * TeamChat.style template, with %message% and %player% filled in and & colour codes translated,
 * then goes to every member.
 */
package de.evbeto.teamchat.listeners;

import de.evbeto.teamchat.TeamChat;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class AsyncPlayerChatListener implements Listener {
	
	@EventHandler
	public void on(AsyncPlayerChatEvent e)
	{
		Player p = e.getPlayer();
		
		if(TeamChat.getInstance().team.contains(p))
		{
			e.setCancelled(true);
			
			String s = TeamChat.getInstance().getConfig().getString("TeamChat.style");
			// The message is inserted before the name is replaced, so a %player% typed inside a
			// message is also swapped for the name.
			s = s.replace("%message%", e.getMessage());
			s = s.replace("%player%", e.getPlayer().getName());
		
			for(Player member : TeamChat.getInstance().team)
			{
				member.sendMessage(ChatColor.translateAlternateColorCodes('&', s));
			}
		}
	}
}

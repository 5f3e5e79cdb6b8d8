// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's event, this class does not extend Event, and any code can set its fields
 * directly.
 */
public class AsyncPlayerChatEvent {
	public Player player;
	public String message;
	public boolean cancelled;
	public Player getPlayer()
	{
		return player;
	}
	public String getMessage()
	{
		return message;
	}
	public void setCancelled(boolean cancel)
	{
		cancelled = cancel;
	}
}

// Bukkit API stand-in.
package org.bukkit;

import java.util.regex.Pattern;

public class ChatColor {
	public static String translateAlternateColorCodes(char alternate, String text)
	{
		return Pattern.compile(Pattern.quote(alternate + "") + "([0-9a-fk-orA-FK-OR])").matcher(text).replaceAll(code -> "\u00a7" + code.group(1).toLowerCase());
	}
}

/*
 * Drives the TeamChat plugin end to end through the stub server's JavaPlugin.main: check feeds
 * scripted "sender text" lines on standard input, captures what is printed and looks for a regex
 * anywhere in it. alice and bob are passed as permitted players, carol is not, and "console"
 * stands for the console sender. The tests share config.yml under target/TeamChat.
 */
package de.evbeto.teamchat;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.regex.Pattern;

import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

public class TeamChatTest {
	
	static final File CONFIG = new File("target/TeamChat/config.yml");
	
	static void check(String lines, String pattern) throws Exception
	{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(printed));
		JavaPlugin.main(new String[] { "target/classes", "alice", "bob" });
		System.setOut(out);
		assertTrue(printed.toString(), Pattern.compile(pattern).matcher(printed.toString()).find());
	}
	
	@Test
	public void enableKeepsEditedConfig() throws Exception
	{
		// The first run copies the default config.yml into target/TeamChat, so the edited style
		// written next must survive the second run's enable.
		check("", "^.*TeamChat v1.0 §ahas been activated\n.*TeamChat v1.0 §chas been deactivated\n$");
		assertTrue(CONFIG.exists());
		Files.write(CONFIG.toPath(), "TeamChat:\n  style: '%player%: %message%'".getBytes());
		check("alice /teamchat toggle\nalice hi", "\\[alice] alice: hi");
		CONFIG.delete();
	}
	
	@Test
	public void toggle() throws Exception
	{
		check("alice /teamchat toggle\nalice /teamchat toggle\nalice hi", "now activated for you!\n.*now deactivated for you!\n<alice> hi");
	}
	
	@Test
	public void help() throws Exception
	{
		// The \1 backreference makes the version line appear again after four more lines, so an
		// unknown argument prints the same help as no argument.
		check("bob /teamchat\nbob /teamchat x", "(§6Version§8: §e1.0 §6by §aevbeto\n)(.*\n){4}.*\\1");
	}
	
	@Test
	public void refusals() throws Exception
	{
		check("console /teamchat\ncarol /teamchat toggle\ncarol hi", "\\[console] .*You must be a player.*\n\\[carol] .*I'm sorry.*\n<carol> hi");
	}
	
	@Test
	public void teamChat() throws Exception
	{
		CONFIG.delete();
		check("alice /teamchat toggle\nbob /teamchat toggle\ncarol hi\nalice hi &aall", "<carol> hi\n\\[alice] (§8\\[§cTeam§8] §7alice§8: §fhi §aall\n)\\[bob] \\1\\[console]");
	}
}

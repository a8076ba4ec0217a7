// Stand-in for Bukkit 1.8's ConsoleCommandSender: the server console, which may do everything.
package org.bukkit.command;

public class ConsoleCommandSender extends CommandSender {
	public ConsoleCommandSender() {
		super("CONSOLE", true);
	}
}

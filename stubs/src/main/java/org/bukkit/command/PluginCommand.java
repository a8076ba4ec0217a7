// Stand-in for Bukkit 1.8's PluginCommand: a command of plugin.yml, run by its executor while its plug-in is enabled.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginCommand extends Command {
	private final JavaPlugin plugin;
	private CommandExecutor executor;

	public PluginCommand(JavaPlugin plugin) {
		this.plugin = plugin;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		// Bukkit throws CommandException for a disabled plug-in; this stub sends a message.
		if (executor == null || plugin.isEnabled() == false) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return executor.onCommand(sender, this, label, args);
	}
}

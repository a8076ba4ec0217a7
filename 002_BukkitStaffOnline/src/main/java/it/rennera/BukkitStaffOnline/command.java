package it.rennera.BukkitStaffOnline;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class command implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("Only Player can use this Command!");
			return true;
		}
		Player p = (Player) sender;

		if (!p.hasPermission("bukkitstaffonline.use")) {
			p.sendMessage(BukkitStaffOnline.prefix + "You do not have permissions to do that!");
			return true;
		}

		guihandler.gui(p, BukkitStaffOnline.title, 54);
		return true;
	}
}

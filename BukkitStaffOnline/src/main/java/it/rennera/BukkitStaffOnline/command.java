/*
 * Handles the staff command. Console senders and players without bukkitstaffonline.use get a
 * message; anyone else gets the 54-slot staff GUI. It returns true in every case, so Bukkit never
 * prints a usage line.
 */
package it.rennera.BukkitStaffOnline;

import java.sql.SQLException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class command implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,String[] args){
		if(!(sender instanceof Player)){
			sender.sendMessage("Only Player can use this Command!");
			return true;
		}
		Player p = (Player) sender;

		if (!p.hasPermission("bukkitstaffonline.use")) {
			p.sendMessage(BukkitStaffOnline.prefix+"You do not have permissions to do that!");
			return true;
		}

		try {
			// 54 slots is six rows. An SQLException is only printed, and the player gets no GUI.
			guihandler.gui(p,BukkitStaffOnline.title,54);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return true;
	}	

}

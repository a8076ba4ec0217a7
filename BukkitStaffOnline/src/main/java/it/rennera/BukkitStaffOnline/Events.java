/*
 * Cancels every click inside the staff GUI and, on join and quit, shows news and keeps a staff
 * member's MySQL status row in step. Only names in BukkitStaffOnline.staffmap are written to the
 * database, and only when MySQL is enabled.
 */
package it.rennera.BukkitStaffOnline;

import it.rennera.BukkitStaffOnline.mysql.methods;

import java.sql.SQLException;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Events implements Listener{

	@EventHandler(priority=EventPriority.HIGH)
	public void onInventoryClick(InventoryClickEvent e){
		if (e.isCancelled()) {
			return;
		}
		// The GUI is recognised only by its title, so any other inventory with the same title
		// (ignoring case) is locked too.
		if (e.getInventory().getTitle().equalsIgnoreCase(BukkitStaffOnline.title) == false) {
			return;
		}
		// Both branches end with the event cancelled, so no item can be moved out of the GUI
		// whatever the slot holds.
		if (e.getCurrentItem().getType() != null) {
			if (e.getCurrentItem().getType() != Material.AIR && e.getCurrentItem().getType() != Material.CHEST) {
				e.setCancelled(true);
				return;
			}			
		}

		e.setCancelled(true);
	}



	@EventHandler(priority=EventPriority.LOW)
	public void joine(PlayerJoinEvent e){
		final Player p = e.getPlayer();

		// News goes to holders of the news permission or to operators, and only if onEnable kept
		// news on.
		if (p.hasPermission("bukkitstaffonline.news") || p.isOp() == true) {
			if (BukkitStaffOnline.news == true) {
				p.sendMessage(BukkitStaffOnline.prefix + BukkitStaffOnline.broadcastString);
			}
		}


		// The online update needs MySQL on and a staffmap entry equal to true; any other join
		// stops here.
		if (BukkitStaffOnline.mysql_status == false )return;
		if (BukkitStaffOnline.staffmap.containsKey(p.getName()) == false) return;
		if (BukkitStaffOnline.staffmap.get(p.getName()) == false) return;

		// Runs 40 ticks later and rechecks isOnline, so a player who quits within that delay is
		// not marked online.
		BukkitStaffOnline.getPlugin().getServer().getScheduler().scheduleSyncDelayedTask(BukkitStaffOnline.getPlugin(),new Runnable(){
			public void run() {		
				if (p.isOnline() == false) return;						

				try {
					methods.setonline(p.getName(), p);
				} catch (SQLException e) {
					e.printStackTrace();
				}  
			}},40);

	}

	@EventHandler
	public void leave(PlayerQuitEvent e){
		// Quits do not check the staffmap value, only that the name is present.
		if (BukkitStaffOnline.mysql_status == false )return;
		if (BukkitStaffOnline.staffmap.containsKey(e.getPlayer().getName()) == false) return;
		try {
			methods.setoffline_with_p(e.getPlayer().getName(),e.getPlayer());
		} catch (SQLException e1) {
			e1.printStackTrace();
		}
	}

}

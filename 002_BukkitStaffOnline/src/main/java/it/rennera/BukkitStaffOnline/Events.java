package it.rennera.BukkitStaffOnline;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class Events implements Listener {
	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerInteract(InventoryClickEvent e) {
		if (!e.getInventory().getTitle().equalsIgnoreCase(BukkitStaffOnline.title)) {
			return;
		}
		e.setCancelled(true);
	}

	@EventHandler(priority = EventPriority.LOWEST)
	public void joine(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if ((p.hasPermission("bukkitstaffonline.news") || p.isOp()) && BukkitStaffOnline.news) {
			p.sendMessage(BukkitStaffOnline.prefix + BukkitStaffOnline.broadcastString);
		}
	}
}

// Stand-in for Bukkit 1.8's Player (an interface there): a joined player, its world and the inventory it has open.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class Player extends CommandSender {
	private final World world;
	private Inventory open = new Inventory(36, "container.inventory");

	public Player(String name, boolean op, World world) {
		super(name, op);
		this.world = world;
	}

	public World getWorld() {
		return world;
	}

	public boolean isOnline() {
		return Bukkit.getPlayer(getName()) == this;
	}

	/**
	 * Gives the Inventory itself; Bukkit gives an InventoryView holding top and bottom
	 * inventories.
	 */
	public Inventory getOpenInventory() {
		return open;
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		Server.print("[" + getName() + " opens] " + inventory.getTitle() + " (" + inventory.getSize() + " slots)");
		for (int i = 0; i < inventory.getSize(); i++) {
			ItemStack item = inventory.getItem(i);
			if (item == null) continue;
			ItemMeta meta = item.getItemMeta();
			Server.print("  " + i + ": " + item.getType() + ":" + item.getDurability() + " " + meta.getDisplayName()
					+ (meta instanceof SkullMeta ? " (head of " + ((SkullMeta) meta).getOwner() + ")" : ""));
		}
	}
}

// Stand-in for Bukkit 1.8's InventoryClickEvent: a click on a slot of an open inventory; it can be cancelled.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
	private final Inventory inventory;
	private final ItemStack current;
	private boolean cancelled;

	public InventoryClickEvent(Inventory inventory, ItemStack current) {
		this.inventory = inventory;
		this.current = current;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getCurrentItem() {
		return current;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}

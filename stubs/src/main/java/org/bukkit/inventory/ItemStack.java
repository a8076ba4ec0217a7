// Stand-in for Bukkit 1.8's ItemStack: type, durability and meta (the console shows no amounts); a skull's meta is a SkullMeta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
	private final Material type;
	private short durability;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public ItemMeta getItemMeta() {
		// The meta is shared, not copied as in Bukkit, so edits stick without setItemMeta.
		if (meta == null) {
			meta = type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
		}
		return meta;
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta;
		return true;
	}
}

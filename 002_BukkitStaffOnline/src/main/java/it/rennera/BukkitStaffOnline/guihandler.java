package it.rennera.BukkitStaffOnline;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class guihandler {
	private static String status;
	private static Boolean Status = true;
	public static Player cache;

	public static void gui(Player p, String title, int large) {
		Inventory inv = Bukkit.createInventory(null, large, title);

		ItemStack info = new ItemStack(Material.CHEST);
		ItemMeta info_meta = info.getItemMeta();
		info_meta.setDisplayName(BukkitStaffOnline.prefix + ChatColor.YELLOW + "by " + ChatColor.DARK_PURPLE + "Tarvin ");
		info.setItemMeta(info_meta);

		int i = 0;
		for (String s : BukkitStaffOnline.stafflist) {
			if (i == 53) {
				break;
			}
			ItemStack head = makehead(s);
			if (head != null) {
				inv.setItem(i, head);
			}
			i++;
		}
		if (BukkitStaffOnline.credits) {
			inv.setItem(large - 1, info);
		}
		p.openInventory(inv);
	}

	public static ItemStack makehead(String pstring) {
		if (Bukkit.getPlayer(pstring) == null) {
			Status = false;
		} else {
			Status = true;
		}
		ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1);
		// durability 3 selects the player head variant
		skull.setDurability((short) 3);
		SkullMeta meta = (SkullMeta) skull.getItemMeta();
		meta.setOwner(pstring);
		if (Status) {
			status = ChatColor.GREEN + " Online";
		} else {
			if (BukkitStaffOnline.onlyonline) {
				return null;
			} else {
				status = ChatColor.RED + " Offline";
			}
		}
		meta.setDisplayName(pstring + status);
		skull.setItemMeta(meta);
		return skull;
	}
}

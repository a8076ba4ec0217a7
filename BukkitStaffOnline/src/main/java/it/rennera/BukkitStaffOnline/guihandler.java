/*
 * Builds the staff GUI as a chest inventory of player heads. Names come from the database's online
 * list when MySQL is on, or from the config list otherwise. makehead hands its online check to its
 * own display-name step through the shared static fields Status and cache, so those fields only
 * mean something during a single makehead call.
 */
package it.rennera.BukkitStaffOnline;

import it.rennera.BukkitStaffOnline.mysql.methods;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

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
	
	public static void gui(Player p, String title,int large) throws SQLException{
		Inventory inv = Bukkit.createInventory(null, large, title);
		ItemStack info = new ItemStack(Material.CHEST);
		ItemMeta info_meta = info.getItemMeta();
		info_meta.setDisplayName(BukkitStaffOnline.prefix + ChatColor.YELLOW + "by "+ChatColor.DARK_PURPLE +"Tarnvale "); 
		info.setItemMeta(info_meta);
		
		// i is the next free slot. It is only advanced when a head was placed.
		int i = 0;
		List<String> liste = new ArrayList<String>();
		
		if (BukkitStaffOnline.mysql_status == true) {
			liste = methods.getOnlineList();
		} else {
			liste = BukkitStaffOnline.stafflist;
		}
		
		for (String s :liste) {
			// Filling stops at slot 53, so at most 53 heads are shown and the last slot of a
			// 54-slot inventory stays free for the credits chest.
			if (i == 53) break;
			ItemStack kopf = makehead(s);
			if (kopf != null) {
				inv.setItem(i,kopf);
			} else {
				// Cancels the increment below so skipped names leave no gap. Example: with
				// onlyonline on, offline A yields null and i stays 0, so the next name B lands in
				// slot 0.
				i--;
			}
			
			i++;
		}
		
		if (BukkitStaffOnline.credits == true) {
			// large-1 is the last slot, 53 for the 54-slot GUI the command opens.
			inv.setItem(large-1, info);
		}
		
		p.openInventory(inv);
	}
	
    public static ItemStack makehead(String pstring) throws SQLException{
        // Without MySQL, a name counts as online only if Bukkit.getPlayer finds that player, who
        // is kept in cache for the prefix lookup. With MySQL, gui passes names from getOnlineList,
        // so they are treated as online.
        if (BukkitStaffOnline.mysql_status == false) {
            if (Bukkit.getPlayer(pstring) == null) {
                Status = false;
            } else {
                Status = true;
                cache = Bukkit.getPlayer(pstring);
            }
        } else {
            Status = true;
        }
        ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1);
        // durability 3 selects the player head variant
        skull.setDurability((short) 3);
        SkullMeta meta = (SkullMeta) skull.getItemMeta();
        meta.setOwner(pstring);

        // An offline name with onlyonline set returns null, and gui then skips it.
        if (Status == true) {
            status = (ChatColor.GREEN + " Online");
        } else if (BukkitStaffOnline.onlyonline == true) {
            return null;
        } else {
            status = ChatColor.RED + " Offline";
        }

        // With MySQL, the prefix comes from the stored database row. Otherwise online players get
        // their Vault group prefix and offline players get none.
        if (BukkitStaffOnline.mysql_status == true) {
            meta.setDisplayName(methods.userprefix(pstring) + pstring + status);
        } else if (Status == true) {
            meta.setDisplayName(getprefix(cache)+pstring + status);
        } else {
            meta.setDisplayName(pstring + status);
        }
        
        skull.setItemMeta(meta);
        return skull;
    }
    
    /**
     * Uses only the player's first Vault group. It returns an empty string when there is no Chat
     * provider, no group, or a null group prefix.
     */
    public static String getprefix(Player p){
        if (BukkitStaffOnline.chat == null) return "";
        String[] groups = BukkitStaffOnline.chat.getPlayerGroups(p);
        if (groups.length == 0) return "";
        String prefix = BukkitStaffOnline.chat.getGroupPrefix(p.getWorld(),groups[0]);
        if (prefix == null) return "";

        // With MySQL, the raw '&' prefix is kept for storage, and userprefix translates it when it
        // is read back.
        if (BukkitStaffOnline.mysql_status == false) {
            prefix = ChatColor.translateAlternateColorCodes('&', prefix);
        }
        
        return prefix;
    }

}

// Stand-in for Bukkit 1.8's Material: the item types the plug-in uses.
package org.bukkit;

public enum Material {
	AIR, CHEST, SKULL_ITEM
}

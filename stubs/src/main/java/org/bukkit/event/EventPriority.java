// Stand-in for Bukkit 1.8's EventPriority: handlers are called from LOWEST to MONITOR.
package org.bukkit.event;

public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}

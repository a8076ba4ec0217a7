// Stand-in for Bukkit 1.8's Listener: marks a class whose @EventHandler methods are registered.
package org.bukkit.event;

public interface Listener {
}

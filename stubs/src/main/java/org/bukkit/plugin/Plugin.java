// Stand-in for Bukkit 1.8's Plugin: what the plug-in asks of itself through this type.
package org.bukkit.plugin;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
	PluginDescriptionFile getDescription();

	FileConfiguration getConfig();

	Server getServer();
}

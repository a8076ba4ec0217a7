// Stand-in for the MCStats Metrics class that the plug-in carries in its own package: the statistics service
// can't be had, so this one sends nothing. It is compiled into the plug-in jar.
package it.rennera.BukkitStaffOnline;

import java.io.IOException;

import org.bukkit.plugin.Plugin;

public class Metrics {

	public Metrics(Plugin plugin) throws IOException {
	}

	public void start() {
	}

}

// Stand-in for Bukkit 1.8's Command: what an executor is handed (the plug-in asks nothing of it).
package org.bukkit.command;

public class Command {
}

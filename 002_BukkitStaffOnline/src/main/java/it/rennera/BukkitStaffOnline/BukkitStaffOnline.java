package it.rennera.BukkitStaffOnline;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitStaffOnline extends JavaPlugin {
	private static Plugin plugin;
	public static List<String> stafflist = new ArrayList<String>();
	public static String title;
	public static boolean onlyonline;
	public static boolean credits;
	public static String broadcastString;
	public static boolean news = false;
	static PluginDescriptionFile pdf;
	public static String prefix;
	public static String suffix;

	@Override
	public void onEnable() {
		if (!Bukkit.getServer().getVersion().contains("1.8")) {
			Bukkit.getConsoleSender().sendMessage(prefix + "ONLY 1.8+");
			Bukkit.getServer().getPluginManager().disablePlugin(this);
			return;
		}
		try {
			Metrics metrics = new Metrics(this);
			metrics.start();
		} catch (IOException ex) {
		}
		plugin = this;
		pdf = plugin.getDescription();
		saveDefaultConfig();
		getConfig();
		prefix = ChatColor.RED + "[" + ChatColor.YELLOW + "BukkitStaffOnline " + ChatColor.GREEN + pdf.getVersion() + ChatColor.RED +"]" + ChatColor.RESET + " ";
		suffix = ChatColor.WHITE + " | " + ChatColor.RED + "Plugin by Tarvin";
		Bukkit.getConsoleSender().sendMessage(prefix + "is enable" + suffix);
		stafflist = plugin.getConfig().getStringList("team");
		onlyonline = plugin.getConfig().getBoolean("onlyonline");
		title = plugin.getConfig().getString("GUI-Title");
		title = ChatColor.translateAlternateColorCodes('&', title);
		credits = plugin.getConfig().getBoolean("credits");
		news = plugin.getConfig().getBoolean("news");
		registerEvents(plugin, new Events());
		getCommand("staff").setExecutor(new command());
		try {
			broadcastString = broadcaster.news();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (broadcastString != null && !broadcastString.isEmpty()) {
			String converted = ChatColor.translateAlternateColorCodes('&', broadcastString);
			broadcastString = converted;			
		} else {
			news = false;
		}
	}

	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(prefix + "is disable" + suffix);
		plugin = null;
	}

	public static void registerEvents(Plugin plugin, Listener... listeners) {
		for (Listener listener : listeners) {
			Bukkit.getServer().getPluginManager().registerEvents(listener, plugin);
		}
	}

	public static Plugin getPlugin() {
		return plugin;
	}
}

/*
 * Entry point of the plugin. On enable it checks the server version, loads config values into
 * static fields that Events, command and guihandler read directly, and, when MySQL is on, connects
 * and resets the stored staff rows. It then registers the listener and the "staff" command and
 * loads a news string. Everything after the version check depends on that early return not firing.
 * On disable it closes the database connection if one is open.
 */
package it.rennera.BukkitStaffOnline;

import it.rennera.BukkitStaffOnline.mysql.MySQL;
import it.rennera.BukkitStaffOnline.mysql.methods;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitStaffOnline extends JavaPlugin{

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
	public void onEnable(){
		// Startup continues only when the version string contains "1.8". Any other server disables
		// the plugin before config, listeners or the command are set up.
		if (Bukkit.getServer().getVersion().contains("1.8") == false) {
			Bukkit.getConsoleSender().sendMessage(prefix+ "ONLY 1.8+");
			Bukkit.getServer().getPluginManager().disablePlugin(this);
			return;
		}

		// An IOException from Metrics is swallowed, so a stats failure never stops startup.
		try {
			Metrics metrics = new Metrics(this);
			metrics.start();
		} catch (IOException e) {
		}

		setupChat();

		// plugin and pdf must be set before prefix is built, because prefix embeds the version
		// from the description file.
		plugin=this;
		pdf=plugin.getDescription();
		saveDefaultConfig();
		getConfig();

		prefix = ChatColor.RED+"[" + ChatColor.YELLOW+"BukkitStaffOnline "+ChatColor.GREEN+pdf.getVersion()+ChatColor.RED+"]"+ChatColor.RESET+" ";
		suffix = ChatColor.WHITE+" | "+ChatColor.RED+ "Plugin by Tarnvale";

		Bukkit.getConsoleSender().sendMessage(prefix+"is enable"+suffix);

		stafflist = plugin.getConfig().getStringList("team");
		onlyonline = plugin.getConfig().getBoolean("onlyonline");
		title  = plugin.getConfig().getString("GUI-Title");
		// '&' codes are turned into colour codes here. Events compares inventory titles against
		// this translated form.
		title = ChatColor.translateAlternateColorCodes('&', title);
		credits = plugin.getConfig().getBoolean("credits");
		news = plugin.getConfig().getBoolean("news");
		mysql_status = plugin.getConfig().getBoolean("mysql");

		if (mysql_status == true) {

			mysql_host = plugin.getConfig().getString("host");
			mysql_port = plugin.getConfig().getInt("port");
			mysql_database = plugin.getConfig().getString("database");
			mysql_user = plugin.getConfig().getString("user");
			mysql_password = plugin.getConfig().getString("password");

			MySQL.connect(mysql_host, mysql_port, mysql_database, mysql_user, mysql_password);

			// Every configured staff name is marked offline, or inserted as offline, so no one
			// shows as online from a previous run before they actually join.
			for (String s : stafflist) {
				try {
					methods.setoffline(s);
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}

			try {
				// getall also deletes database rows whose names are not in the config list.
				// staffmap ends up holding only names present in both, which is what Events checks
				// before touching the database.
				for (String s : methods.getall()) {
					staffmap.put(s, true);
				}
			} catch (SQLException e1) {
				e1.printStackTrace();
			}

		}

		registerEvents(plugin, new Events());

		getCommand("staff").setExecutor(new command());

		try {
			broadcastString = broadcaster.news();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// A null or empty news string turns news off even when the config enabled it.
		if (broadcastString != null && !broadcastString.isEmpty()) {
			broadcastString = ChatColor.translateAlternateColorCodes('&', broadcastString);
		} else {
			news=false;
		}

	}


	@Override
	public void onDisable(){
		if (MySQL.isConnected() == true) {
			MySQL.disconnect();
		}

		Bukkit.getConsoleSender().sendMessage(prefix+"is disable"+suffix);

		plugin =null;
	}

	public static void registerEvents(Plugin plugin, Listener... listeners) {
		for (Listener listener : listeners) {
			Bukkit.getServer().getPluginManager().registerEvents(listener, plugin);
		}
	}

	public static Plugin getPlugin() {
		return plugin;
	}



	//Vault
	public static Chat chat = null;

	/**
	 * Leaves chat null when no Vault Chat provider is registered; getprefix treats null as "no
	 * prefix". The boolean result is ignored by onEnable.
	 */
	private boolean setupChat()
	{
		RegisteredServiceProvider<Chat> rsp = getServer().getServicesManager().getRegistration(Chat.class);
		if (rsp == null) return false;
		chat = rsp.getProvider();
		return chat != null;
	}
	//MySQL
	public static boolean mysql_status;

	private String mysql_host;
	private int mysql_port;
	private String mysql_database;
	private String mysql_user;
	private String mysql_password;


	/**
	 * Staff names known to both the database and the config. onEnable only ever stores true;
	 * Events checks both the key and the value.
	 */
	public static HashMap<String,Boolean> staffmap = new HashMap<String,Boolean>();




}

// Stand-in for a Bukkit 1.8 server (Bukkit's Server interface and the server behind it), run as a console:
// it loads the plug-ins in plugins/ and reads players' joins, commands, clicks and quits from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final String version;
	private final File pluginsFolder;
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final World world = new World();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	// Vault's chat, registered as a permissions plug-in would before the other plug-ins are enabled
	public final Chat chat = new Chat();

	public Server(File pluginsFolder, String version) {
		this.pluginsFolder = pluginsFolder;
		this.version = version;
		servicesManager.register(Chat.class, chat);
		Bukkit.server = this;
	}

	public static void print(String text) {
		System.out.println(text.replace('\u00a7', '&'));
	}

	public String getVersion() {
		return version;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public Player getPlayer(String name) {
		// Exact names only, ignoring case; Bukkit's getPlayer(String) also matches by name prefix.
		return players.get(name.toLowerCase());
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public int broadcastMessage(String message) {
		for (Player p : players.values()) p.sendMessage(message);
		console.sendMessage(message);
		return players.size();
	}

	// as Bukkit does: plugin.yml, then its main class, then onEnable; its data folder is plugins/<name>
	public JavaPlugin loadPlugin(ClassLoader loader) {
		return scheduler.call(() -> {
			PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
			JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).newInstance();
			plugin.init(this, description, new File(pluginsFolder, description.getName()));
			// Only each command's own name is registered; Bukkit also registers its aliases and
			// the plugin-name-prefixed form.
			for (String name : description.getCommands()) commands.put(name, new PluginCommand(plugin));
			plugins.add(plugin);
			pluginManager.enablePlugin(plugin);
			return plugin;
		});
	}

	public Player join(String name, boolean op, String group) {
		return scheduler.call(() -> {
			Player p = new Player(name, op, world);
			if (group != null) chat.setPlayerGroup(name, group);
			players.put(name.toLowerCase(), p);
			pluginManager.callEvent(new PlayerJoinEvent(p));
			return p;
		});
	}

	// a command line without its slash, typed by a player or the console
	public void dispatch(CommandSender sender, String line) {
		scheduler.call(() -> {
			String[] words = line.split(" ");
			PluginCommand command = commands.get(words[0].toLowerCase());
			if (command == null) {
				sender.sendMessage("Unknown command. Type \"/help\" for help.");
			} else {
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
			return null;
		});
	}

	public boolean click(Player p, int slot) {
		return scheduler.call(() -> {
			Inventory inventory = p.getOpenInventory();
			ItemStack item = inventory.getItem(slot);
			InventoryClickEvent event = new InventoryClickEvent(inventory, item == null ? new ItemStack(Material.AIR) : item);
			pluginManager.callEvent(event);
			print("[" + p.getName() + " clicks " + slot + "] " + (event.isCancelled() ? "cancelled" : "not cancelled"));
			return event.isCancelled();
		});
	}

	public void quit(Player p) {
		scheduler.call(() -> {
			pluginManager.callEvent(new PlayerQuitEvent(p));
			players.remove(p.getName().toLowerCase());
			return null;
		});
	}

	public void stop() {
		scheduler.call(() -> {
			// Plug-ins are disabled in load order; Bukkit disables them in reverse.
			for (JavaPlugin plugin : plugins) pluginManager.disablePlugin(plugin);
			return null;
		});
		scheduler.shutdown();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), args.length > 0 ? args[0] : "git-Bukkit-stand-in (MC: 1.8.8)");
		File[] jars = server.pluginsFolder.listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.loadPlugin(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && line.trim().equals("stop") == false) {
			String[] w = line.trim().split(" +");
			Player p = w.length > 1 ? server.getPlayer(w[1].startsWith("/") ? w[0] : w[1]) : null;
			if (w[0].isEmpty()) {
				continue;
			} else if (w[0].equals("join") && w.length > 1) {
				boolean op = w.length > 2 && w[2].equals("op");
				int g = op ? 3 : 2;
				server.join(w[1], op, w.length > g ? w[g] : null);
			} else if (w[0].equals("prefix") && w.length > 2) {
				server.chat.setGroupPrefix(w[1], line.split(" ", 3)[2]);
			} else if (w[0].startsWith("/")) {
				server.dispatch(server.console, line.trim().substring(1));
			} else if (p != null && w[1].startsWith("/")) {
				server.dispatch(p, line.trim().substring(w[0].length()).trim().substring(1));
			} else if (p != null && w[0].equals("click") && w.length > 2) {
				server.click(p, Integer.parseInt(w[2]));
			} else if (p != null && w[0].equals("quit")) {
				server.quit(p);
			} else {
				print("? join <player> [op] [group] | prefix <group> <text> | <player> /<command> | /<command> | click <player> <slot> | quit <player> | stop");
			}
		}
		server.stop();
	}
}

// Stand-in for Vault's Chat (an abstract class there), as a permissions plug-in provides it: players' groups and groups' prefixes.
package net.milkbowl.vault.chat;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.World;
import org.bukkit.entity.Player;

public class Chat {
	private final Map<String, String> groups = new HashMap<String, String>();
	private final Map<String, String> prefixes = new HashMap<String, String>();

	public void setPlayerGroup(String player, String group) {
		groups.put(player, group);
	}

	public void setGroupPrefix(String group, String prefix) {
		prefixes.put(group, prefix);
	}

	public String[] getPlayerGroups(Player player) {
		return new String[] { groups.getOrDefault(player.getName(), "default") };
	}

	public String getGroupPrefix(World world, String group) {
		return prefixes.getOrDefault(group, "");
	}
}

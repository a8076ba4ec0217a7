// Stand-in for Vault's Chat (an abstract class there), as a permissions plug-in provides it: players' groups and groups' prefixes;
// a player without a group has none, a group without a prefix has null.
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
		return groups.containsKey(player.getName()) ? new String[] { groups.get(player.getName()) } : new String[0];
	}

	public String getGroupPrefix(World world, String group) {
		return prefixes.get(group);
	}
}

// Stand-in for Bukkit 1.8's World: the one world players stand in; Vault's prefixes take it.
package org.bukkit;

public class World {
}

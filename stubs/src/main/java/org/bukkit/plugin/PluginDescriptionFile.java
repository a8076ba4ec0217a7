// Stand-in for Bukkit 1.8's PluginDescriptionFile: a plug-in's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> yaml;

	public PluginDescriptionFile(InputStream stream) {
		yaml = new Yaml().load(stream);
	}

	public String getName() {
		// Missing keys give "null" here; Bukkit rejects a plugin.yml without name, version or
		// main.
		return String.valueOf(yaml.get("name"));
	}

	public String getVersion() {
		return String.valueOf(yaml.get("version"));
	}

	public String getMain() {
		return String.valueOf(yaml.get("main"));
	}

	@SuppressWarnings("unchecked")
	public Set<String> getCommands() {
		Map<String, Object> commands = (Map<String, Object>) yaml.get("commands");
		return commands == null ? Collections.<String>emptySet() : commands.keySet();
	}
}

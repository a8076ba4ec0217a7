// Stand-in for Bukkit 1.8's ServicesManager: one provider a service, such as Vault's Chat.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

public class ServicesManager {
	private final Map<Class<?>, Object> providers = new HashMap<Class<?>, Object>();

	public <T> void register(Class<T> service, T provider) {
		providers.put(service, provider);
	}

	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		Object provider = providers.get(service);
		return provider == null ? null : new RegisteredServiceProvider<T>(service.cast(provider));
	}
}

/*
 * Reads the plug-in's news: the first line at the configured news-url, decoded as UTF-8, or null
 * when no URL is configured.
 */
package it.rennera.BukkitStaffOnline;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

public class broadcaster {

	public static String news() throws IOException{
		String url = BukkitStaffOnline.getPlugin().getConfig().getString("news-url");
		if (url == null || url.isEmpty()) return null;

		BufferedReader in = new BufferedReader(new InputStreamReader(new URL(url).openStream(), "UTF-8"));
		try {
			return in.readLine();
		} finally {
			in.close();
		}
	}

}

/*
 * Stand-in for the Bukkit API's JavaPlugin, with the stand-in server's plugin loading; not the real
 * server.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin
{
	File dataFolder;
	URLClassLoader loader;

	/**
	 * Creates the main class that the jar's plugin.yml names, with the data folder
	 * <pluginsFolder>/<name>/.
	 */
	public static JavaPlugin load(File jar, File pluginsFolder) throws Exception
	{
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, JavaPlugin.class.getClassLoader());
		YamlConfiguration description;
		try (Reader in = new InputStreamReader(loader.findResource("plugin.yml").openStream(), "UTF-8"))
		{
			description = YamlConfiguration.loadConfiguration(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getString("main")).newInstance();
		plugin.dataFolder = new File(pluginsFolder, description.getString("name"));
		plugin.loader = loader;
		return plugin;
	}

	public File getDataFolder()
	{
		return dataFolder;
	}

	/**
	 * The named resource of the plugin's own jar, or null when it has none.
	 */
	public InputStream getResource(String name)
	{
		URL url = loader.findResource(name);
		try
		{
			return url == null ? null : url.openStream();
		} catch (IOException e)
		{
			return null;
		}
	}

	public void onEnable()
	{
	}
}

/*
 * Keeps one Config wrapper per named YAML file in the plugin's data folder and hands out their
 * parsed contents by file name.
 */
package me.Melvaro.Toolbar.Managers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.Melvaro.Toolbar.Main;
import me.Melvaro.Toolbar.Object.Config;

import org.bukkit.configuration.file.FileConfiguration;

public class ConfigManager
{
	List<Config> config = new ArrayList<Config>();

	public ConfigManager(List<String> configs, Main pl)
	{
		// The data folder is created before any Config wrapper is built.
		File d = pl.getDataFolder();
		if (d.exists() == false)
		{
			d.mkdirs();
		}

		for (String c : configs)
		{
			Config cf = new Config(pl, c);
			config.add(cf);
		}
	}

	public FileConfiguration getConfig(String name)
	{
		for (Config c : config)
		{
			if (c.getName() == name)
			{
				return c.getConfig();
			}
		}
		// Callers that chain calls on the result get a NullPointerException when no entry matches.
		return null;
	}

	public Config getRawConfig(String name)
	{
		for (Config c : config)
		{
			if (c.getName() == name)
			{
				return c;
			}
		}
		return null;
	}

	public void loadDefaults()
	{
		for (Config c : config)
		{
			// Only absent files receive defaults, so edits made on disk are kept across restarts.
			if (!c.exists())
			{
				c.saveDefaultConfig();
				c.saveConfig();
				System.out.println("[ToolbarPlus] File " + c.getName() + " created!");
			}
		}
	}
}

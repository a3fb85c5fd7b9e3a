/*
 * Stand-in for the Bukkit API's YamlConfiguration: loading is done by
 * org.bspfsystems:yamlconfiguration.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.Reader;

public class YamlConfiguration extends FileConfiguration
{
	/**
	 * Package-private, unlike Bukkit's public no-argument constructor, so other packages get
	 * instances only from loadConfiguration.
	 */
	YamlConfiguration(org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml)
	{
		super(yaml);
	}

	public static YamlConfiguration loadConfiguration(File file)
	{
		return new YamlConfiguration(org.bspfsystems.yamlconfiguration.file.YamlConfiguration.loadConfiguration(file));
	}

	public static YamlConfiguration loadConfiguration(Reader reader)
	{
		return new YamlConfiguration(org.bspfsystems.yamlconfiguration.file.YamlConfiguration.loadConfiguration(reader));
	}
}

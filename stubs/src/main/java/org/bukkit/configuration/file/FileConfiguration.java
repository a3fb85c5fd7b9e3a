/*
 * Stand-in for the Bukkit API's FileConfiguration: hands every call to a YamlConfiguration of
 * org.bspfsystems:yamlconfiguration, which keeps Bukkit's rules.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bspfsystems.yamlconfiguration.configuration.ConfigurationSection;

public abstract class FileConfiguration
{
	final org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml;

	FileConfiguration(org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml)
	{
		this.yaml = yaml;
	}

	public boolean getBoolean(String path)
	{
		return yaml.getBoolean(path);
	}

	public String getString(String path)
	{
		return yaml.getString(path);
	}

	public int getInt(String path)
	{
		return yaml.getInt(path);
	}

	public List<String> getStringList(String path)
	{
		return yaml.getStringList(path);
	}

	public ConfigurationSection getConfigurationSection(String path)
	{
		return yaml.getConfigurationSection(path);
	}

	public void setDefaults(FileConfiguration defaults)
	{
		yaml.setDefaults(defaults.yaml);
	}

	/**
	 * Builds a new Options on every call over the shared YAML options, where Bukkit keeps and
	 * returns one options object.
	 */
	public Options options()
	{
		return new Options();
	}

	public void save(File file) throws IOException
	{
		yaml.save(file);
	}

	public class Options
	{
		public Options copyDefaults(boolean value)
		{
			yaml.getOptions().setCopyDefaults(value);
			return this;
		}
	}
}

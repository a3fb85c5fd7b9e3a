/*
 * Wraps one YAML file in the plugin's data folder. The constructor resolves the file and loads it
 * at once, so getConfig holds the file's contents from that moment. saveConfig writes the
 * in-memory configuration back to the same file. saveDefaultConfig adds a bundled jar resource of
 * the same name as defaults.
 */
package me.Melvaro.Toolbar.Object;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import me.Melvaro.Toolbar.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {

	File file = null;
	FileConfiguration config = null;
	Main plugin;
	
	String name = "";
	
	public Config(Main plugin, String name){
		this.plugin = plugin;
		this.name = name;
		this.file = new File(plugin.getDataFolder(), name);
		this.config = YamlConfiguration.loadConfiguration(this.file);
	}
	

	public FileConfiguration getConfig() {
		return config;
	}

	
	public File getFile() {
		return this.file;
	}
	
	
	public String getName(){
		return this.name;
	}

	
	public void saveConfig() {
		try {
			getConfig().save(this.file);
		} catch (IOException e) {}
	}
	
	
	public boolean exists(){
		return file.exists();
	}
	
	
	/**
	 * Only changes the in-memory configuration; call saveConfig afterwards to write the copied
	 * defaults to disk.
	 */
	public void saveDefaultConfig() {
		try {
			// Only apply defaults when the plugin jar bundles a resource with this name
			InputStream defaultsStream = plugin.getResource(name);
			if (defaultsStream != null) {
				Reader defaultsReader = new InputStreamReader(defaultsStream, "UTF-8");
				YamlConfiguration defaultConfig = YamlConfiguration.loadConfiguration(defaultsReader);
		        // With copyDefaults on, default values are copied into the configuration itself,
		        // so a later save writes them; without it, defaults would only answer reads.
		        config.options().copyDefaults(true);
		        getConfig().setDefaults(defaultConfig);
		        defaultsReader.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

/*
 * Plugin entry point that loads the three YAML files, builds the menu registry from them, and
 * registers both listeners against the shared managers.
 */
package me.Melvaro.Toolbar;

import java.util.ArrayList;
import java.util.List;

import me.Melvaro.Toolbar.Listeners.Join;
import me.Melvaro.Toolbar.Listeners.Utils;
import me.Melvaro.Toolbar.Managers.ConfigManager;
import me.Melvaro.Toolbar.Managers.MenusManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
	Main instance;
	PluginManager pm = Bukkit.getServer().getPluginManager();
	ConfigManager cm = null;
	MenusManager mm = null;
	
	public static void main(String[] args)
	{
		
	}
	
	public void onEnable()
	{
		instance = this;
		List<String> configs = new ArrayList<String>();
		configs.add("toolbar.yml");
		configs.add("settings.yml");
		configs.add("messages.yml");
		
		cm = new ConfigManager(configs, instance);
		// Defaults must be written before MenusManager is built, because its constructor reads the
		// Toolbar section of toolbar.yml.
		cm.loadDefaults();
		mm = new MenusManager(cm);
		
		pm.registerEvents(new Join(mm, cm), instance);
		pm.registerEvents(new Utils(mm, cm), instance);
	}
}

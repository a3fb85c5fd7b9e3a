/*
 * Builds one named menu from toolbar.yml by turning each direct child key of Toolbar.<menuName>
 * into a Slot, in the order the keys are returned. The configuration is read only once, in the
 * constructor, so later edits are not reflected in an existing Menu. getSlots hands out the live
 * list.
 */
package me.Melvaro.Toolbar.Object;

import java.util.ArrayList;
import java.util.List;

import me.Melvaro.Toolbar.Managers.ConfigManager;

public class Menu {

	String menuName;
	ConfigManager configManager;
	List<Slot> slots = new ArrayList<Slot>();


	public Menu(String menuName, ConfigManager configManager){
		this.menuName = menuName;
		this.configManager = configManager;

		// Each key under Toolbar.<menuName> in toolbar.yml describes one slot
		for(String slotKey: configManager.getConfig("toolbar.yml").getConfigurationSection("Toolbar."+menuName).getKeys(false)){
			String name = configManager.getConfig("toolbar.yml").getString("Toolbar."+menuName+"."+slotKey+".name");
			String type = configManager.getConfig("toolbar.yml").getString("Toolbar."+menuName+"."+slotKey+".type");
			String openMenu = configManager.getConfig("toolbar.yml").getString("Toolbar."+menuName+"."+slotKey+".openMenu");
			String cmd = configManager.getConfig("toolbar.yml").getString("Toolbar."+menuName+"."+slotKey+".command");
			// Missing numeric keys read as 0 and missing strings as null, so a slot without an
			// amount key gets amount 0.
			int number = configManager.getConfig("toolbar.yml").getInt("Toolbar."+menuName+"."+slotKey+".slot");
			int amount = configManager.getConfig("toolbar.yml").getInt("Toolbar."+menuName+"."+slotKey+".amount");
			int data = configManager.getConfig("toolbar.yml").getInt("Toolbar."+menuName+"."+slotKey+".data");
			List<String> lore = configManager.getConfig("toolbar.yml").getStringList("Toolbar."+menuName+"."+slotKey+".lore");

			Slot slot = new Slot(name, slotKey, number, lore, type, openMenu, cmd, amount, data);
			slots.add(slot);
		}
	}


	public String getName() {
		return menuName;
	}
	
	public List<Slot> getSlots() {
		return slots;
	}
}

/*
 * Builds one Menu for each top-level key under the Toolbar section of toolbar.yml and logs each
 * menu with its slot names.
 */
package me.Melvaro.Toolbar.Managers;

import java.util.ArrayList;
import java.util.List;

import me.Melvaro.Toolbar.Object.Menu;
import me.Melvaro.Toolbar.Object.Slot;

public class MenusManager
{
	ConfigManager cm;
	
	List<Menu> menus = new ArrayList<Menu>();
	
	public MenusManager(ConfigManager cm)
	{
		this.cm = cm;
		
		for (String m : cm.getConfig("toolbar.yml").getConfigurationSection("Toolbar").getKeys(false))
		{
			Menu menu = new Menu(m, cm);
			menus.add(menu);
		}
		
		for (Menu menu : menus)
		{
			System.out.println("[ToolbarPlus] Menu '" + menu.getName() + "' loaded!");
			String slots = "";
			for (int i = 0; i < menu.getSlots().size(); i++)
			{
				Slot slot = menu.getSlots().get(i);
				// The separator is skipped after the last slot, so names a, b and c log as 'a, b,
				// c'.
				if (i != (menu.getSlots().size()-1))
				{
					slots = slots + slot.getSlotName() + ", ";
				} else
				{
					slots = slots + slot.getSlotName();
				}
			}
			System.out.println("[ToolbarPlus] Slots: '" + slots + "' loaded!");
		}
	}
	
	public List<Menu> getMenus()
	{
		// Returns the live list, which the listeners and the menu opener iterate on every event.
		return menus;
	}
}

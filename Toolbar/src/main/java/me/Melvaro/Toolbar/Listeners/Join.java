/*
 * Gives players a hotbar built from the default menu when they join, and can wipe their inventory
 * when they quit; a flag in settings.yml switches each behavior. On join it walks every loaded
 * menu and picks the one whose name equals the DefaultMenu setting. Each of that menu's slots
 * becomes an item stack placed in the player's inventory, with material, slot and amount checked
 * along the way.
 */
package me.Melvaro.Toolbar.Listeners;

import java.util.ArrayList;
import java.util.List;

import me.Melvaro.Toolbar.Managers.ConfigManager;
import me.Melvaro.Toolbar.Managers.MenusManager;
import me.Melvaro.Toolbar.Object.Menu;
import me.Melvaro.Toolbar.Object.Slot;
import me.Melvaro.Toolbar.Text.TextUtil;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Join implements Listener
{
	MenusManager mm;
	ConfigManager cm;
	
	public Join(MenusManager mm, ConfigManager cm)
	{
		this.mm = mm;
		this.cm = cm;
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e)
	{
		Player p = e.getPlayer();
		Inventory inv = p.getInventory();
		
		// If Quit.clear is unset, getBoolean yields false and the inventory is left alone.
		if (cm.getConfig("settings.yml").getBoolean("Quit.clear") == true)
		{
			inv.clear();
		}
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e)
	{
		Player p = e.getPlayer();
		Inventory inv = p.getInventory();
		
		if (cm.getConfig("settings.yml").getBoolean("Join.give") == false) return;

		for (Menu menu : mm.getMenus())
		{
			// This is read again for every menu; a missing DefaultMenu matches no menu, so nothing
			// is given.
			String mainMenu = cm.getConfig("settings.yml").getString("DefaultMenu");
			if (menu.getName().equals(mainMenu))
			{
				for (Slot s : menu.getSlots())
				{
					int slot = s.getSlot();
					int amount = s.getAmount();
					int data = s.getData();
					String name = s.getName();
					String type = s.getType();
					List<String> lore = s.getLore();
					List<String> l = new ArrayList<String>();
					try
					{
						Material material = Material.valueOf(type);
						// Config slots count from 1 to 9 and are shifted down to inventory indexes
						// 0 to 8, so slot 1 lands in index 0.
						if (slot >= 1 && slot <= 9)
						{
							if (amount >= 1 && amount <= 64)
							{
								ItemStack is = new ItemStack(material, amount, (short) data);
								ItemMeta im = is.getItemMeta();
								im.setDisplayName(TextUtil.replacePlaceholders(type, name));
								if (lore != null)
								{
									for (String lo : lore)
									{
										l.add(TextUtil.replacePlaceholders(type, lo));
									}
									im.setLore(l);
								}
								is.setItemMeta(im);
								inv.setItem(slot - 1, is);
							} else
							{
								String error = TextUtil.replacePlaceholders(type, cm.getConfig("messages.yml").getString("Error.InvalidAmount"));
								p.sendMessage(error);
								// An invalid slot ends the whole handler, so later slots are not
								// given, while items already placed stay.
								return;
							}
						} else
						{
							String error = TextUtil.replacePlaceholders(type, cm.getConfig("messages.yml").getString("Error.InvalidSlot"));
							p.sendMessage(error);
							return;
						}
					} catch (Exception ex)
					{
						// Material.valueOf throws for an unknown or null type name, and any other
						// exception while building the item is reported here as an invalid
						// material too.
						String error = TextUtil.replacePlaceholders(type, cm.getConfig("messages.yml").getString("Error.InvalidMaterial"));
						p.sendMessage(error);
						return;
					}
				}
			}
		}
	}
}

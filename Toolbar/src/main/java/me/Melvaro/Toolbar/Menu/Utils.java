/*
 * Switches a player's inventory to another menu. It runs the slot's command, clears the whole
 * inventory, then rebuilds items for the named menu the same way the join handler does, optionally
 * playing a sound per item. Validation errors are sent to the player as messages from
 * messages.yml.
 */
package me.Melvaro.Toolbar.Menu;

import java.util.ArrayList;
import java.util.List;

import me.Melvaro.Toolbar.Managers.ConfigManager;
import me.Melvaro.Toolbar.Managers.MenusManager;
import me.Melvaro.Toolbar.Object.Menu;
import me.Melvaro.Toolbar.Object.Slot;
import me.Melvaro.Toolbar.Text.TextUtil;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Utils
{
	public static void openMenu(Player p, String m, String cmd, MenusManager mm, ConfigManager cm)
	{
		if (cmd != null)
		{
			// The command runs as the player, whether or not a menu is opened afterwards.
			Bukkit.dispatchCommand(p, cmd);
		}
		if (m == null)
		{
			return;
		}
		
		Inventory inv = p.getInventory();
		// The whole inventory is emptied, not just the hotbar, before any slot is checked, so an
		// error further down leaves only the slots placed before it.
		inv.clear();
		
		for (Menu menu : mm.getMenus())
		{
			if (menu.getName().equals(m))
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
						// Slots 1 to 9 map to indexes 0 to 8, and amounts below 1 or above 64 are
						// rejected.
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
								inv.setItem(slot-1, is);
								// The sound plays once per placed item, with volume and pitch both
								// set to 10.
								if (cm.getConfig("settings.yml").getBoolean("Sound.allow") == true)
								{
									Sound sound = Sound.valueOf(cm.getConfig("settings.yml").getString("Sound.sound"));
									p.playSound(p.getLocation(), sound, 10, 10);
								}
							} else
							{
								String error = TextUtil.replacePlaceholders(type, cm.getConfig("messages.yml").getString("Error.InvalidAmount"));
								p.sendMessage(error);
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
						String error = TextUtil.replacePlaceholders(type, cm.getConfig("messages.yml").getString("Error.InvalidMaterial"));
						p.sendMessage(error);
						return;
					}
				}
			}
		}
	}
}

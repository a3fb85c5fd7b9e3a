/*
 * Guards and activates the toolbar items created from menu slots, recognizing them only by their
 * display name. The constructor fixes once, from Interact.action, which click pair counts as use.
 * The drop and interact handlers then scan every slot of every menu for a matching name.
 */
package me.Melvaro.Toolbar.Listeners;

import me.Melvaro.Toolbar.Managers.ConfigManager;
import me.Melvaro.Toolbar.Managers.MenusManager;
import me.Melvaro.Toolbar.Object.Menu;
import me.Melvaro.Toolbar.Object.Slot;
import me.Melvaro.Toolbar.Text.TextUtil;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Utils implements Listener
{	
	MenusManager mm;
	ConfigManager cm;
	Action actionAir;
	Action actionBlock;
	
	public Utils(MenusManager mm, ConfigManager cm)
	{
		this.mm = mm;
		this.cm = cm;
		
		// Only the value RIGHTCLICK, in any case, selects right clicks; any other value falls back
		// to left clicks. A changed setting takes effect only when a new listener is built.
		if (cm.getConfig("settings.yml").getString("Interact.action").equalsIgnoreCase("RIGHTCLICK"))
		{
			actionAir = Action.RIGHT_CLICK_AIR;
			actionBlock = Action.RIGHT_CLICK_BLOCK;
		} else
		{
			actionAir = Action.LEFT_CLICK_AIR;
			actionBlock = Action.LEFT_CLICK_BLOCK;
		}
	}
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent e)
	{
		// A true Interact.drop allows dropping toolbar items, so the name check below is skipped
		// entirely.
		if (cm.getConfig("settings.yml").getBoolean("Interact.drop") == true) return;
		
		Item item = e.getItemDrop();
		ItemStack is = item.getItemStack();
		ItemMeta im = is.getItemMeta();
		
		for (Menu menu : mm.getMenus())
		{
			for (Slot slot : menu.getSlots())
			{
				String type = slot.getType();
				String name = TextUtil.replacePlaceholders(type,  slot.getName());
				if (name != null && name.equals(im.getDisplayName()))
				{
					e.setCancelled(true);
				}
			}
		}
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e)
	{
		if (e.getAction() == actionAir || e.getAction() == actionBlock)
		{
			Player p = e.getPlayer();
			
			ItemStack is = p.getItemInHand();
			ItemMeta im = is.getItemMeta();
			
			for (Menu menu : mm.getMenus())
			{
				for (Slot slot : menu.getSlots())
				{
					String type = slot.getType();
					String name = TextUtil.replacePlaceholders(type, slot.getName());
					// No break follows a match, so an item whose name equals several slots' names
					// runs openMenu once for each matching slot.
					if (im != null && name != null && name.equals(im.getDisplayName()))
					{
						String cmd = slot.getCommand();
						String openMenu = slot.getOpenMenu();
						
						me.Melvaro.Toolbar.Menu.Utils.openMenu(p, openMenu, cmd, mm, cm);
					}
				}
			}
		}
	}
}

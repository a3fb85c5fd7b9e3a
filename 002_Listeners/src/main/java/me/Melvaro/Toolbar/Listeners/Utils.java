/*
 * Bukkit listener that links held or dropped items to configured menu slots by matching the item's
 * display name against each slot name after placeholder replacement. The constructor reads
 * settings.yml once to choose the click type. A matching click passes the slot's menu and command
 * to the menu utility. A matching drop is cancelled when dropping is disabled in the settings.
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

public class Utils implements Listener {
	
	MenusManager mm;
	ConfigManager cm;
	Action actionAir;
	Action actionBlock;
	
	public Utils(MenusManager mm, ConfigManager cm) {
		this.mm=mm;
		this.cm=cm;
		// Any value other than RIGHTCLICK (case-insensitive) selects left clicks, and the choice
		// stays fixed for this listener's lifetime.
		if(cm.getConfig("settings.yml").getString("Interact.action").equalsIgnoreCase("RIGHTCLICK")){
			actionAir = Action.RIGHT_CLICK_AIR;
			actionBlock = Action.RIGHT_CLICK_BLOCK;			
		} else {
			actionAir = Action.LEFT_CLICK_AIR;
			actionBlock = Action.LEFT_CLICK_BLOCK;			
		}
	}
	
	  @EventHandler
	  public void onDrop(PlayerDropItemEvent e){
		  if(cm.getConfig("settings.yml").getBoolean("Interact.drop")==false){
			  Item item = e.getItemDrop();
			  ItemStack is = item.getItemStack();
			  ItemMeta im = is.getItemMeta();
			  for(Menu menu : mm.getMenus()){
				  for(Slot slot : menu.getSlots()){
					  String type=slot.getType();
					  String name = TextUtil.replacePlaceholders(type, slot.getName());
					  // Once any slot matches, the drop stays cancelled, because later slots never
					  // reset it.
					  if(name!=null && name.equals(im.getDisplayName())){
						  e.setCancelled(true);
					  }
				  }
			  }
		  } else {
			  return;
		  }
	  }
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e){
		// Only the two actions picked in the constructor pass; every other click returns at once.
		if(e.getAction() != actionAir && e.getAction() != actionBlock) return;
		Player p = e.getPlayer();
		ItemStack is = p.getItemInHand();
		ItemMeta im=null;
		if(is.hasItemMeta()){
		im = is.getItemMeta();
		}
		for(Menu menu : mm.getMenus()){
			for(Slot slot : menu.getSlots()){
				String type=slot.getType();
				String name = TextUtil.replacePlaceholders(type, slot.getName());
				// A slot with no name is skipped; an item without a meta or a name matches no slot.
				if(im==null) return;
				if(name==null) continue;
				if(im.getDisplayName()==null) return;
				// The loops continue after a match, so slots sharing a name across menus each
				// trigger their own openMenu call.
				if(im.getDisplayName().equals(name)){
					String cmd = slot.getCommand();
					String openMenu = slot.getOpenMenu();
					me.Melvaro.Toolbar.Menu.Utils.openMenu(p, openMenu, cmd, mm, cm);
				}
			}
		}	
	}

}

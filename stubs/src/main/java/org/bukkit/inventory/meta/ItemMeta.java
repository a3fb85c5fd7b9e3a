/*
 * Stand-in for the Bukkit API's ItemMeta: an item's display name and lore.
 */
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta
{
	String displayName;
	List<String> lore;

	public String getDisplayName()
	{
		return displayName;
	}

	public void setDisplayName(String name)
	{
		displayName = name;
	}

	public void setLore(List<String> lore)
	{
		this.lore = lore;
	}

	public String toString()
	{
		return "name '" + displayName + "' lore " + lore;
	}
}

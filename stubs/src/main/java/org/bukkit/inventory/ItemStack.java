/*
 * Stand-in for the Bukkit API's ItemStack: a material with amount, data value and meta.
 */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack
{
	final Material type;
	final int amount;
	final short data;
	ItemMeta meta;

	public ItemStack(Material type, int amount, short data)
	{
		this.type = type;
		this.amount = amount;
		this.data = data;
	}

	public Material getType()
	{
		return type;
	}

	/**
	 * AIR has no meta; any other item answers its meta, an empty one when none was set.
	 */
	public ItemMeta getItemMeta()
	{
		if (type == Material.AIR)
		{
			return null;
		}
		if (meta == null)
		{
			meta = new ItemMeta();
		}
		// The stored meta itself; Bukkit returns a copy.
		return meta;
	}

	public boolean setItemMeta(ItemMeta meta)
	{
		this.meta = meta;
		return true;
	}

	public String toString()
	{
		return type + " x" + amount + " data " + data + (meta == null ? "" : " " + meta);
	}
}

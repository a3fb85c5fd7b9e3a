/*
 * Stand-in for the Bukkit API's Item: a dropped item stack.
 */
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public class Item
{
	final ItemStack itemStack;

	public Item(ItemStack itemStack)
	{
		this.itemStack = itemStack;
	}

	public ItemStack getItemStack()
	{
		return itemStack;
	}
}

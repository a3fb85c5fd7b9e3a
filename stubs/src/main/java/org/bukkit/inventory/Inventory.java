/*
 * Stand-in for the Bukkit API's player inventory: 36 slots, the hotbar at 0..8, one of them held.
 */
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class Inventory
{
	final ItemStack[] items = new ItemStack[36];
	int heldItemSlot;

	public int getSize()
	{
		return items.length;
	}

	public ItemStack getItem(int index)
	{
		return items[index];
	}

	public void setItem(int index, ItemStack item)
	{
		items[index] = item;
	}

	public void clear()
	{
		Arrays.fill(items, null);
	}

	public int getHeldItemSlot()
	{
		return heldItemSlot;
	}

	public void setHeldItemSlot(int slot)
	{
		heldItemSlot = slot;
	}

	/**
	 * An empty held slot answers an AIR stack, as servers do.
	 */
	public ItemStack getItemInHand()
	{
		ItemStack item = items[heldItemSlot];
		return item == null ? new ItemStack(Material.AIR, 1, (short) 0) : item;
	}
}

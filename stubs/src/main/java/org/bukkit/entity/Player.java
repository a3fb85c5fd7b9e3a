/*
 * Stand-in for the Bukkit API's Player: a player of the stand-in server, whose messages and sounds
 * go to the server's console.
 */
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player
{
	final String name;
	final Inventory inventory = new Inventory();

	public Player(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public Inventory getInventory()
	{
		return inventory;
	}

	public ItemStack getItemInHand()
	{
		return inventory.getItemInHand();
	}

	public Location getLocation()
	{
		return new Location();
	}

	public void sendMessage(String message)
	{
		Bukkit.getServer().print(name + " sees: " + message);
	}

	/**
	 * Ignores location, volume and pitch, which Bukkit uses.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch)
	{
		Bukkit.getServer().print(name + " hears: " + sound);
	}
}

/*
 * Stand-in for the Bukkit API's PlayerDropItemEvent: a listener may cancel the drop.
 */
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;

public class PlayerDropItemEvent extends PlayerEvent
{
	final Item drop;
	boolean cancelled;

	public PlayerDropItemEvent(Player player, Item drop)
	{
		super(player);
		this.drop = drop;
	}

	public Item getItemDrop()
	{
		return drop;
	}

	public boolean isCancelled()
	{
		return cancelled;
	}

	public void setCancelled(boolean cancel)
	{
		cancelled = cancel;
	}
}

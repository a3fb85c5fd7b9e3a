/*
 * Stand-in for the Bukkit API's Sound: a short list of sound names of the 1.8 API.
 */
package org.bukkit;

public enum Sound
{
	CHEST_OPEN, CLICK, ITEM_PICKUP, LEVEL_UP, NOTE_PLING, ORB_PICKUP
}

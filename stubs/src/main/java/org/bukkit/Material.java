/*
 * Stand-in for the Bukkit API's Material: a short list of item names of the 1.8 API.
 */
package org.bukkit;

public enum Material
{
	AIR, BED, BOOK, CHEST, COMPASS, DIAMOND, EMERALD, ENDER_PEARL, NETHER_STAR, PAPER, SKULL_ITEM, WATCH
}

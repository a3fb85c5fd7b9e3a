/*
 * Stand-in for the Bukkit API's static entry point, served by the stand-in Server in this folder;
 * not the real server.
 */
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit
{
	static Server server;

	public static Server getServer()
	{
		return server;
	}

	public static boolean dispatchCommand(Player sender, String commandLine)
	{
		return server.dispatchCommand(sender, commandLine);
	}
}

/*
 * Stand-in for a Minecraft server running the Bukkit API; not the real server. It loads one plugin
 * jar as a server does and drives it from console lines, printing what the players see.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A concrete class here, where Bukkit's Server is an interface that each server implementation
 * provides.
 */
public class Server
{
	static final String USAGE = "Usage: join|quit|drop|inv <player>, hold <player> <1-9>, click <player> left|right, stop";

	final File folder;
	final PluginManager pluginManager = new PluginManager();
	public final Map<String, Player> players = new HashMap<String, Player>();
	public final List<String> log = new ArrayList<String>();

	public Server(File folder)
	{
		this.folder = folder;
		// Each new Server silently replaces the one Bukkit returns, whereas Bukkit.setServer
		// refuses to set a second server.
		Bukkit.server = this;
	}

	/**
	 * Usage: java -jar stubs.jar <plugin.jar>; then one console line per action, until stop.
	 */
	public static void main(String[] args) throws Exception
	{
		Server server = new Server(new File("."));
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine())
		{
			server.console(line);
		}
	}

	/**
	 * Loads the plugin jar (or classes folder) with plugins/ under this server's folder, and enables it.
	 */
	public void load(File jar) throws Exception
	{
		JavaPlugin.load(jar, new File(folder, "plugins")).onEnable();
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	/**
	 * Only logs the command line and always answers true; Bukkit runs the matching command and
	 * answers false when none is found.
	 */
	boolean dispatchCommand(Player sender, String commandLine)
	{
		print(sender.getName() + " issued server command: /" + commandLine);
		return true;
	}

	public void print(String line)
	{
		log.add(line);
		System.out.println(line);
	}

	public void console(String line)
	{
		String[] w = line.trim().split("\\s+");
		if (w[0].equals("join") && w.length == 2 && !players.containsKey(w[1]))
		{
			players.put(w[1], new Player(w[1]));
		}
		Player p = w.length > 1 ? players.get(w[1]) : null;
		Inventory inv = p == null ? null : p.getInventory();
		if (p == null)
		{
			print(USAGE);
		} else if (w[0].equals("join") && w.length == 2)
		{
			pluginManager.callEvent(new PlayerJoinEvent(p));
		} else if (w[0].equals("quit") && w.length == 2)
		{
			pluginManager.callEvent(new PlayerQuitEvent(p));
		} else if (w[0].equals("hold") && w.length == 3 && w[2].matches("[1-9]"))
		{
			inv.setHeldItemSlot(Integer.parseInt(w[2]) - 1);
		} else if (w[0].equals("click") && w.length == 3 && w[2].matches("left|right"))
		{
			pluginManager.callEvent(new PlayerInteractEvent(p, w[2].equals("left") ? Action.LEFT_CLICK_AIR : Action.RIGHT_CLICK_AIR));
		} else if (w[0].equals("drop") && w.length == 2 && p.getItemInHand().getType() != Material.AIR)
		{
			PlayerDropItemEvent event = new PlayerDropItemEvent(p, new Item(p.getItemInHand()));
			pluginManager.callEvent(event);
			if (event.isCancelled())
			{
				print(p.getName() + "'s drop was cancelled");
			} else
			{
				inv.setItem(inv.getHeldItemSlot(), null);
				print(p.getName() + " dropped " + event.getItemDrop().getItemStack());
			}
		} else if (w[0].equals("inv") && w.length == 2)
		{
			for (int i = 0; i < inv.getSize(); i++)
			{
				if (inv.getItem(i) != null)
				{
					print(p.getName() + " [" + i + "] " + inv.getItem(i));
				}
			}
		} else
		{
			print(USAGE);
		}
	}
}

/*
 * Stand-in for the Bukkit API's PluginManager: registers listeners' @EventHandler methods and
 * calls them with the stand-in server's events.
 */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager
{
	final List<Entry<Method, Listener>> handlers = new ArrayList<Entry<Method, Listener>>();

	/**
	 * Ignores the plugin and finds public methods only; Bukkit also registers private ones.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin)
	{
		for (Method method : listener.getClass().getMethods())
		{
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1)
			{
				handlers.add(new SimpleEntry<Method, Listener>(method, listener));
			}
		}
	}

	/**
	 * Calls every handler whose parameter takes the event; one that throws is printed and the
	 * others still run.
	 */
	public void callEvent(PlayerEvent event)
	{
		for (Entry<Method, Listener> handler : handlers)
		{
			if (handler.getKey().getParameterTypes()[0].isInstance(event))
			{
				try
				{
					handler.getKey().invoke(handler.getValue(), event);
				} catch (InvocationTargetException e)
				{
					e.getCause().printStackTrace();
				} catch (IllegalAccessException e)
				{
					e.printStackTrace();
				}
			}
		}
	}
}

package me.Melvaro.Toolbar.Text;

import net.md_5.bungee.api.ChatColor;

public class TextUtil {
	
	public static String replacePlaceholders(String type, String input){
		// A missing text, such as a slot without a name key, stays null for the callers to check.
		if(input==null) return null;
		String output = replaceColors(input);
		// The pattern is a regex, and type is a replacement string, so a '$' or '\' in it is
		// treated specially.
		output = output.replaceAll("%material%", type);
		return output;
	}
	
	
	public static String replaceColors(String input){
		return ChatColor.translateAlternateColorCodes('&', input);
	}
}

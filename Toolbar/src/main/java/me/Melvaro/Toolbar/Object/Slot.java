/*
 * Holds one toolbar entry as Menu reads it from configuration. The fields are set only in the
 * constructor, and the lore list is stored as passed, without a copy.
 */
package me.Melvaro.Toolbar.Object;

import java.util.ArrayList;
import java.util.List;

public class Slot {

	String name;
	String type;
	String slotName;
	String openMenu;
	String command;
	int number;
	int amount;
	int data;
	List<String> lore = new ArrayList<String>();
	
	/**
	 * Parameter order differs from field order, and several neighbours share a type, so swapped
	 * arguments still compile.
	 */
	public Slot(String name, String slotName, int number, List<String> lore, String type, String openMenu, String command, int amount, int data){
		this.name = name;
		this.type = type;
		this.number = number;
		this.lore = lore;
		this.slotName = slotName;
		this.openMenu = openMenu;
		this.command = command;
		this.amount = amount;
		this.data = data;
	}
	
	
	public String getName() {
		return this.name;
	}
	
	
	public String getSlotName(){
		return this.slotName;
	}
	
	
	public String getType(){
		return this.type;
	}
	
	
	/**
	 * Returns the position number, not the configuration key; getSlotName gives the key.
	 */
	public int getSlot() {
		return this.number;
	}
	
	
	public int getAmount() {
		return this.amount;
	}
	
	
	public int getData() {
		return this.data;
	}
	
	
	public String getCommand() {
		return this.command;
	}
	
	public String getOpenMenu() {
		return this.openMenu;
	}


	public List<String> getLore() {
		return lore;
	}
	
	
}

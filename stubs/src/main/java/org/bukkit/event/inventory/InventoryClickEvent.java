// Stand-in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent {

	private final Player whoClicked;
	private final Inventory clickedInventory;
	private final int rawSlot;
	private boolean cancelled;

	public InventoryClickEvent(Player whoClicked, Inventory clickedInventory, int rawSlot) {
		this.whoClicked = whoClicked;
		this.clickedInventory = clickedInventory;
		this.rawSlot = rawSlot;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	/**
	 * @return The inventory that holds the slot, or null for a slot outside it
	 */
	public Inventory getClickedInventory() {
		return clickedInventory;
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

}

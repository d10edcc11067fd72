// Stand-in for CraftBukkit's player: an online player whose UUID follows from its name.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.craftbukkit.CraftSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class CraftPlayer extends CraftSender implements Player {

	private final UUID uuid;
	private final EntityPlayer handle = new EntityPlayer(new PlayerConnection(this));
	private Inventory openInventory;

	public CraftPlayer(String name, Collection<String> permissions) {
		super(name, permissions);
		this.uuid = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public UUID getUniqueId() {
		return uuid;
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	/**
	 * Null when no inventory is open, whereas Bukkit's getOpenInventory gives an InventoryView and
	 * is never null.
	 */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	/**
	 * Shows the title, then each filled slot
	 */
	@Override
	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		show("inventory " + inventory.getTitle());
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) {
				show(slot + " " + inventory.getItem(slot));
			}
		}
	}

	@Override
	public void closeInventory() {
		if (openInventory != null) {
			openInventory = null;
			show("inventory closed");
		}
	}

}

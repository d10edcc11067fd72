// Stand-in for Bukkit's static access to the server: each call goes to the stand-in server that runs.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	private static Server server;

	static void setServer(Server running) {
		server = running;
	}

	public static Server getServer() {
		return server;
	}

	public static Player getPlayer(UUID uuid) {
		return server.getPlayer(uuid);
	}

	/**
	 * The online player, or one known only by its UUID
	 */
	public static OfflinePlayer getOfflinePlayer(UUID uuid) {
		Player player = getPlayer(uuid);
		return player != null ? player : () -> uuid;
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	public static Inventory createInventory(InventoryHolder holder, int size, String title) {
		return new Inventory(size, title);
	}

}

// Stand-in for ASkyBlock's event: a player was given a new island.
package com.wasteofplastic.askyblock.events;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class IslandNewEvent {

	private final Player player;
	private final Location islandLocation;
	private final int protectionSize;

	public IslandNewEvent(Player player, Location islandLocation, int protectionSize) {
		this.player = player;
		this.islandLocation = islandLocation;
		this.protectionSize = protectionSize;
	}

	public Player getPlayer() {
		return player;
	}

	public Location getIslandLocation() {
		return islandLocation;
	}

	public int getProtectionSize() {
		return protectionSize;
	}

}

// Stand-in for what ASkyBlock's enter and exit events share: a player and the island.
package com.wasteofplastic.askyblock.events;

import com.wasteofplastic.askyblock.Island;

import java.util.UUID;

import org.bukkit.Location;

abstract class IslandEvent {

	private final UUID player;
	private final Island island;

	IslandEvent(UUID player, Island island) {
		this.player = player;
		this.island = island;
	}

	public UUID getPlayer() {
		return player;
	}

	public Island getIsland() {
		return island;
	}

	public Location getIslandLocation() {
		return island.getCenter();
	}

}

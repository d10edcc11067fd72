// Stand-in for ASkyBlock's event: a player left an island.
package com.wasteofplastic.askyblock.events;

import com.wasteofplastic.askyblock.Island;

import java.util.UUID;

public class IslandExitEvent extends IslandEvent {

	public IslandExitEvent(UUID player, Island island) {
		super(player, island);
	}

}

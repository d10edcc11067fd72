// Stand-in for ASkyBlock's event: a player entered an island.
package com.wasteofplastic.askyblock.events;

import com.wasteofplastic.askyblock.Island;

import java.util.UUID;

public class IslandEnterEvent extends IslandEvent {

	public IslandEnterEvent(UUID player, Island island) {
		super(player, island);
	}

}

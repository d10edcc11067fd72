// Stand-in for ASkyBlock's event: the island centred at a location is reset.
package com.wasteofplastic.askyblock.events;

import org.bukkit.Location;

public class IslandResetEvent {

	private final Location location;

	public IslandResetEvent(Location location) {
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

}

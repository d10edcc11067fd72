// Stand-in for ASkyBlock's event: the island centred at a location is deleted.
package com.wasteofplastic.askyblock.events;

import org.bukkit.Location;

public class IslandDeleteEvent {

	private final Location location;

	public IslandDeleteEvent(Location location) {
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

}

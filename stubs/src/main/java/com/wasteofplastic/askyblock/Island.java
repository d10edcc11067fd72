// Stand-in for an ASkyBlock island: its centre and protection size.
package com.wasteofplastic.askyblock;

import org.bukkit.Location;

public class Island {

	private final Location center;
	private final int protectionSize;

	public Island(Location center, int protectionSize) {
		this.center = center;
		this.protectionSize = protectionSize;
	}

	public Location getCenter() {
		return center;
	}

	public int getProtectionSize() {
		return protectionSize;
	}

}

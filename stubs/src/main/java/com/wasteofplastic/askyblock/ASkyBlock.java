// Stand-in for the ASkyBlock plugin: the world that holds the islands.
package com.wasteofplastic.askyblock;

import org.bukkit.World;

public class ASkyBlock {

	private static final World islandWorld = new World();

	public static World getIslandWorld() {
		return islandWorld;
	}

}

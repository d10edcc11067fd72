package net.obnotia.askyblock;

import com.wasteofplastic.askyblock.Island;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.PacketPlayOutWorldBorder;
import net.minecraft.server.v1_8_R3.WorldBorder;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * One border per island; the static maps are shared by all instances, and only the borders are
 * saved on disable.
 */
public class SkyblockBorder {

	private static Map<UUID, SkyblockBorder> playerBorders = new HashMap<>();
	private static Map<UUID, ColourSwitch> colourSwitchers = new HashMap<>();
	private static List<UUID> toggledOff = new ArrayList<>();

	/**
	 * Players currently shown this border; SkyblockListener fills this list.
	 */
	private List<UUID> uuids = new ArrayList<>();
	private Location location;
	private int distance;

	public List<UUID> getUuids() {
		return uuids;
	}

	public Location getLocation() {
		return location;
	}

	public int getDistance() {
		return distance;
	}

	public SkyblockBorder(OfflinePlayer player, Location location, int distance){

		this.location = location;
		this.distance = distance;

		// Registering replaces any border already held for the same owner.
		playerBorders.put(player.getUniqueId(), this);
	}

	public static Map<UUID, SkyblockBorder> getBorders() {
		return playerBorders;
	}

	public static Map<UUID, ColourSwitch> getColourSwitchers() {
		return colourSwitchers;
	}

	public static List<UUID> getToggledOff() {
		return toggledOff;
	}
	/**
	 * Format "x,y,z,distance", e.g. "100,64,-200,50"; SkyblockHooker.handleSkyblocks reads it
	 * back.
	 */
	public String getConfigString(){
		return location.getBlockX()+","+location.getBlockY()+","+location.getBlockZ()+","+distance;
	}


	/**
	 * Show the border to all players on the uuids list
	 * @param island Island to get the distance and centre from, or null to keep the current ones
	 */
	public void update(Island island){

		if(island != null){
			distance = island.getProtectionSize();
			location = island.getCenter();
		}

		//Create a counter for debugging, and set the border size to the distance minus one
		int counter = 0, size = distance - 1;

		for(UUID uuid : uuids){

			//Convert a Player into a CraftPlayer, to send the packet to the player
			//net.minecraft.server.v1_8_R3.WorldBorder is used to create the semi-fake worldborder
			//Set the distance and the centre of the worldborder
			Player player = Bukkit.getPlayer(uuid);
			// Offline players are skipped but stay in the list.
			if(player != null){
				CraftPlayer cp = (CraftPlayer) player;
				WorldBorder wb = new WorldBorder(); 
				// Toggled-off players get a 10000-block border, far from the island.
				wb.setSize(toggledOff.contains(uuid) ? 10000 : size);

				if(colourSwitchers.containsKey(uuid)){
					ColourSwitch colour = colourSwitchers.get(uuid);

					if(colour == ColourSwitch.GREEN){
						// A one-block change spread over Long.MAX_VALUE milliseconds never visibly
						// moves, but the client paints a growing border green and a shrinking one
						// red.
						wb.transitionSizeBetween(toggledOff.contains(uuid) ? 10000 : size, toggledOff.contains(uuid) ? 10001 : size+1, Long.MAX_VALUE);
					} else if(colour == ColourSwitch.RED){
						wb.transitionSizeBetween(toggledOff.contains(uuid) ? 10000 : size, toggledOff.contains(uuid) ? 9999 : size-1, Long.MAX_VALUE);
					}

				}
				wb.setCenter(location.getX(), location.getZ());
				// INITIALIZE carries centre, size and transition in one packet; only this client
				// sees it, and the world's own border stays as it was.
				PacketPlayOutWorldBorder packet = new PacketPlayOutWorldBorder(wb, PacketPlayOutWorldBorder.EnumWorldBorderAction.INITIALIZE);

				//Send the packet
				cp.getHandle().playerConnection.sendPacket(packet);

				counter++;
			}
		}

		SkyblockHooker.debugMsg("Shown "+counter);
	}

}

/*
 * Keeps SkyblockBorder records in step with island events. A new island creates a border and lists
 * its owner as a viewer, and entering an island lists the player. Leaving an island delists the
 * player after a delay. Deleting or resetting an island drops every record at that location.
 * Adding viewers and sending packets happen 60 ticks later through enter, so the client only
 * receives a border after the island event.
 */
package net.obnotia.askyblock;

import com.wasteofplastic.askyblock.Island;
import com.wasteofplastic.askyblock.events.IslandDeleteEvent;
import com.wasteofplastic.askyblock.events.IslandEnterEvent;
import com.wasteofplastic.askyblock.events.IslandExitEvent;
import com.wasteofplastic.askyblock.events.IslandNewEvent;
import com.wasteofplastic.askyblock.events.IslandResetEvent;

import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

public class SkyblockListener implements Listener{

	Plugin plugin;
	
	public SkyblockListener(Plugin plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onIslandCreate(IslandNewEvent e){
		SkyblockHooker.debugMsg("IslandNewEvent");
		
		// The constructor stores the border under the owner's UUID and replaces any earlier record
		// for that owner.
		SkyblockBorder skyBlock = new SkyblockBorder(e.getPlayer(), e.getIslandLocation(), e.getProtectionSize());
		enter(skyBlock, e.getPlayer().getUniqueId(), null);

	}

	@EventHandler
	public void onIslandLeave(IslandExitEvent e){
		SkyblockHooker.debugMsg("IslandExitEvent");
		
		UUID uuid = e.getPlayer();

		for(Map.Entry<UUID, SkyblockBorder> entry : SkyblockBorder.getBorders().entrySet()){
			// Records are found by exact Location equality with the island centre, and every
			// matching record is updated.
			if(entry.getValue().getLocation().equals(e.getIslandLocation())){

				// The leaver is removed after the same delay as entering, so after any entry still
				// waiting; enter with no UUID then resends only to those still listed, and the
				// leaver's client keeps the last border it received.
				Bukkit.getScheduler().runTaskLater(plugin, () -> entry.getValue().getUuids().remove(uuid), 60);

				// Passing the island refreshes the distance and centre from it before the border
				// is resent.
				enter(entry.getValue(), null, e.getIsland());
			}
		}
	}

	@EventHandler
	public void onIslandDelete(IslandDeleteEvent e){
		SkyblockHooker.debugMsg("IslandDeleteEvent");
		
		// Only the record is dropped; players keep the last border packet they were sent.
		SkyblockBorder.getBorders().entrySet().removeIf(entry -> entry.getValue().getLocation().equals(e.getLocation()));
	}

	@EventHandler
	public void onIslandRestart(IslandResetEvent e){
		SkyblockHooker.debugMsg("IslandResetEvent");
		
		SkyblockBorder.getBorders().entrySet().removeIf(entry -> entry.getValue().getLocation().equals(e.getLocation()));

	}

	@EventHandler
	public void onIslandEntry(IslandEnterEvent e){

		SkyblockHooker.debugMsg("IslandEnterEvent");
		
		UUID uuid = e.getPlayer();
		for(Map.Entry<UUID, SkyblockBorder> entry : SkyblockBorder.getBorders().entrySet()){
			if(entry.getValue().getLocation().equals(e.getIslandLocation())){
				enter(entry.getValue(), uuid, e.getIsland());
			}
		}
	}
	
	private void enter(SkyblockBorder skyBlock, UUID uuid, Island island){
		// A delay of 60 ticks is about three seconds at Bukkit's nominal 20 ticks per second.
		Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
			
			@Override
			public void run() {
				// The contains check stops repeated entries from listing a player twice; a null
				// UUID adds nobody.
				if(uuid != null && !skyBlock.getUuids().contains(uuid)){
					skyBlock.getUuids().add(uuid);
				}
				// The border runs even when no UUID was given, so the players who are still listed
				// get a fresh packet.
				skyBlock.update(island);
			}
		}, 60);
	}
	
}

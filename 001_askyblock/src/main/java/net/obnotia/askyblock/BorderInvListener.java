/*
 * Reacts to clicks in the border menu and stores each player's choice in SkyblockBorder's static
 * maps. Any click in an inventory whose title matches the shared name is cancelled. Slots 10, 12
 * and 14 pick red, blue or green, slot 16 flips the player between bordered and unbordered, and
 * the menu then closes. After a change, every known border is re-sent, so the new setting reaches
 * the player at once.
 */
package net.obnotia.askyblock;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class BorderInvListener implements Listener {

	/**
	 * Set by the BorderInventory constructor each time a menu opens; while it is still null,
	 * equalsIgnoreCase returns false and no click is handled.
	 */
	public static String name;

	@EventHandler
	public void onBorderInventoryClick(InventoryClickEvent e) {

		if(e.getClickedInventory() != null && e.getClickedInventory().getTitle().equalsIgnoreCase(name)){
			e.setCancelled(true);
			
			Player player = (Player) e.getWhoClicked();		
			// Raw slots 0-26 belong to the 27-slot menu; higher slots are the player's own
			// inventory and fall to the default case.
			int slot = e.getRawSlot();
			
			//Depends of the item clicked
			switch(slot){
				case 10: handleColours(player, ColourSwitch.RED); 	break;
				case 12: handleColours(player, ColourSwitch.BLUE);	break;
				case 14: handleColours(player, ColourSwitch.GREEN);	break;
				case 16: handleToggling(player);					break;
				default: break;
			}
			
			// Closes the menu even after a click on filler glass or on the player's own inventory.
			player.closeInventory();
			
		}
	}

	private void handleColours(Player player, ColourSwitch colour) {

		//Check correct permission, otherwise send an error
		if(colour == ColourSwitch.BLUE || (colour == ColourSwitch.RED && player.hasPermission("hammer.border.colour.red")) || (colour == ColourSwitch.GREEN && player.hasPermission("hammer.border.colour.green"))){	
			
			// Blue needs no permission, while red and green each need their own node; the stored
			// colour replaces any earlier one.
			SkyblockBorder.getColourSwitchers().put(player.getUniqueId(), colour);
			
			player.sendMessage(SkyblockHooker.getPrefix()+" §fYou changed the border color correctly");
			updateAll(player);
			
			//No permission
		} else {
			player.sendMessage(SkyblockHooker.getPrefix()+" §fYou do not have permission to perform this action");
		}
		
	}
	
	private void handleToggling(Player player) {
		List<UUID> toggledOff = SkyblockBorder.getToggledOff(); 

		//Check correct permission, otherwise send an error
		if(player.hasPermission("hammer.border.toggle")){
			boolean wasToggledOff = toggledOff.contains(player.getUniqueId());	

			// Membership in the toggled-off list means borders are hidden, so removal turns them
			// back on and the message reports "activate".
			if(wasToggledOff){
				toggledOff.remove(player.getUniqueId());
			} else {
				toggledOff.add(player.getUniqueId());
			}
			player.sendMessage(SkyblockHooker.getPrefix()+" §fThe borders were "+(wasToggledOff ? "§aactivate §Fcorrectly" : "§cdesactivate §fcorrectly"));
			updateAll(player);

			//No permission
		} else {
			player.sendMessage(SkyblockHooker.getPrefix()+" §fYou do not have permission to perform this action");
		}

	}	

	private void updateAll(Player player) {

		for(Map.Entry<UUID, SkyblockBorder> entry : SkyblockBorder.getBorders().entrySet()){
			// A null island keeps each border's centre and distance; update reads the colour and
			// toggle lists per viewer, so resending all borders applies this player's change.
			entry.getValue().update(null);
		}		
	}

}

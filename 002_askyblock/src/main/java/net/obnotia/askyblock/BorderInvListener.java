/*
 * Reacts to clicks in the border menu and turns fixed slots into changes to state held by
 * SkyblockBorder: a per-player colour map and a list of players whose borders are off. The menu is
 * recognised only by comparing the clicked inventory's title with the static name. Each accepted
 * change refreshes every border in SkyblockBorder's map, and the menu closes after any click in
 * it.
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
	 * Title the menu is matched against, ignoring case; while it is null, equalsIgnoreCase returns
	 * false and no click is handled.
	 */
	public static String name;
	
	@EventHandler
	public void onBorderInventoryClick(InventoryClickEvent e) {
		
		if (e.getClickedInventory() != null) {
			if (e.getClickedInventory().getTitle().equalsIgnoreCase(name)) {
				// Cancelling the event stops items from being taken out of or moved within the
				// menu.
				e.setCancelled(true);
				Player player = (Player) e.getWhoClicked();
				// Raw slot 10 picks red, 12 blue, 14 green and 16 toggles; any other slot does
				// nothing but still closes the menu.
				int slot = e.getRawSlot();
				
				switch (slot) {
					
					case 10:
						handleColours(player, ColourSwitch.RED);
						break;
					case 12:
						handleColours(player, ColourSwitch.BLUE);
						break;
					case 14:
						handleColours(player, ColourSwitch.GREEN);
						break;
					case 16:
						handleToggling(player);
						break;
				
				}
				
				player.closeInventory();
			}
		}
		
	}
	
	private void handleColours(Player player, ColourSwitch colour) {
		Map<UUID, ColourSwitch> colourSwitchers = SkyblockBorder.getColourSwitchers();
		
		// Blue needs no permission, while red and green each need their own; a refused colour
		// leaves the map unchanged and sends the store message.
		if (colour == ColourSwitch.BLUE) {
			colourSwitchers.put(player.getUniqueId(), colour);
			player.sendMessage(SkyblockHooker.getPrefix() + " §fHas cambiado el color del borde correctamente");
			updateAll(player);
		} else if (colour == ColourSwitch.RED && player.hasPermission("hammer.border.colour.red")) {
			colourSwitchers.put(player.getUniqueId(), colour);
			player.sendMessage(SkyblockHooker.getPrefix() + " §fHas cambiado el color del borde correctamente");
			updateAll(player);
		} else if (colour == ColourSwitch.GREEN && player.hasPermission("hammer.border.colour.green")) {
			colourSwitchers.put(player.getUniqueId(), colour);
			player.sendMessage(SkyblockHooker.getPrefix() + " §fHas cambiado el color del borde correctamente");
			updateAll(player);
		} else {
			player.sendMessage(SkyblockHooker.getPrefix() + " §fCompra tu rango en §e§nwww.skyserver.example/tienda");
		}
	}
	
	private void handleToggling(Player player) {
		
		List<UUID> toggledOff = SkyblockBorder.getToggledOff();
		
		if (player.hasPermission("hammer.border.toggle")) {
			// The membership found before the change decides the message: a player who was in the
			// list had borders off and now has them on.
			boolean wasToggledOff = toggledOff.contains(player.getUniqueId());
			
			if (wasToggledOff) 
				toggledOff.remove(player.getUniqueId());
			else
				toggledOff.add(player.getUniqueId());
			
			player.sendMessage(SkyblockHooker.getPrefix() + " §fLos bordes se han " + (wasToggledOff ? "§aactivado §Fcorrectamente" : "§cdesactivado §fcorrectamente"));
			updateAll(player);
		} else {
			player.sendMessage(SkyblockHooker.getPrefix() + " §fCompra tu rango en §e§nwww.skyserver.example/tienda");
		}
		
	}
	
	/**
	 * The player argument is not used; every border is refreshed.
	 */
	private void updateAll(Player player) {
		
		// Update all borders for all the players
		for (Map.Entry<UUID, SkyblockBorder> entry : SkyblockBorder.getBorders().entrySet()) {
			entry.getValue().update(null);
		}
		
	}
	
}

/*
 * Handles the border command for players: one with the base permission gets a newly built
 * BorderInventory opened, while one without it gets the store message instead.
 */
package net.obnotia.askyblock;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class BorderCommand implements CommandExecutor {
	
	Plugin plugin;
	
	public BorderCommand(Plugin plugin) {
		this.plugin = plugin;
	}
	
	public boolean onCommand(final CommandSender sender, final Command cmd, final String lbl, final String[] args) {
		
		if (cmd.getName().equalsIgnoreCase("border") && sender instanceof Player  && sender.hasPermission("hammer.border")) {
			Player player = (Player) sender;

			BorderInventory inv = new BorderInventory(player, plugin);
			
			player.openInventory(inv.getInventory());
			return true;
		}
		
		if (cmd.getName().equalsIgnoreCase("border") && sender instanceof Player && !sender.hasPermission("hammer.border")) {
			sender.sendMessage(SkyblockHooker.getPrefix() + " §fCompra tu rango en §e§nwww.skyserver.example/tienda");
			return true;
		}
		
		// Console senders and other command names reach this line and still return true, so Bukkit
		// shows no usage text.
		return true;
	}

}

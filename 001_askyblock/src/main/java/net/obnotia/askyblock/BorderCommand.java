/*
 * Opens the border menu for a player who holds "hammer.border"; a player without it gets a refusal
 * message, and a console sender gets nothing. The method returns true on every path, so Bukkit
 * never prints the command's usage text.
 */
package net.obnotia.askyblock;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class BorderCommand implements CommandExecutor{

	Plugin plugin;
	
	public BorderCommand(Plugin plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String lbl,	String[] args) {
		
		//Border command
		if(cmd.getName().equalsIgnoreCase("border")){			
			if(sender instanceof Player && sender.hasPermission("hammer.border")){
				
				Player player = (Player) sender;
				// Building the menu also sets the shared title that BorderInvListener matches
				// clicks against, so it must happen before the menu can be handled.
				BorderInventory inv = new BorderInventory(player, plugin);
				player.openInventory(inv.getInventory());

				return true;
				
			//No permission
			} else if(sender instanceof Player && !sender.hasPermission("hammer.border")){
				
				sender.sendMessage(SkyblockHooker.getPrefix()+" §fYou do not have permission to perform this action");	
				return true;
			}
		}
		
		return true;
	}

}

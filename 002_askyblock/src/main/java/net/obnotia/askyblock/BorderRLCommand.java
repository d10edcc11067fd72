/*
 * Reloads the plugin configuration when a player with the reload permission runs borderconfig, and
 * confirms the reload in chat.
 */
package net.obnotia.askyblock;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BorderRLCommand implements CommandExecutor {
	public boolean onCommand(final CommandSender sender, final Command cmd, final String lbl, final String[] args) {
		
		// Console senders fail the Player check, so they also get the false result.
		if (cmd.getName().equalsIgnoreCase("borderconfig") && sender instanceof Player  && sender.hasPermission("hammer.border.reload")) {
			SkyblockHooker.getPlugin().reloadConfig();
			sender.sendMessage(SkyblockHooker.getPrefix() + " §fLa configuracion fue recargada correctamente");
			return true;
		}
		
		// Returning false makes Bukkit send the command's usage text when nothing was reloaded.
		return false;
	}
}

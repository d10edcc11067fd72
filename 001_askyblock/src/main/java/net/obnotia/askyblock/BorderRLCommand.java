package net.obnotia.askyblock;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BorderRLCommand implements CommandExecutor{

	public boolean onCommand(CommandSender sender, Command cmd, String lbl,	String[] args) {
		
		// Reload config command
		if(cmd.getName().equalsIgnoreCase("borderconfig") && sender instanceof Player && sender.hasPermission("hammer.border.reload")){     
			SkyblockHooker.getPlugin().reloadConfig();
			sender.sendMessage(SkyblockHooker.getPrefix()+" §fSettings were loaded correctly");
			return true;
		} 
		
		// Returning false makes Bukkit show the command's usage text when nothing was reloaded.
		return false;
	}

}

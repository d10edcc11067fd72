package net.obnotia.askyblock;

import com.wasteofplastic.askyblock.ASkyBlock;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point; the statics let other classes reach the plugin and the prefix.
 */
public class SkyblockHooker extends JavaPlugin{

	//Attributes
	private static Plugin plugin;
	private static String prefix;
	/**
	 * A constant, so debugMsg prints nothing unless this is set to true.
	 */
	private static final boolean debug = false;

	/**
	 * Returns the plugin
	 * @return The plugin
	 */
	public static Plugin getPlugin() {
		return plugin;
	}

	/**
	 * A method to debug
	 * @param message If debug is true it sends the message
	 */
	public static void debugMsg(String message){
		if(debug){
			Bukkit.getServer().getConsoleSender().sendMessage("[Border] "+message);
		}
	}

	/**
	 * Returns the plugin prefix
	 * @return The plugin prefix
	 */
	public static String getPrefix() {
		return prefix;
	}


	//Start function of the plugin
	public void onEnable(){

		plugin = this;

		//Registers both events to then enable the borders
		Bukkit.getServer().getPluginManager().registerEvents(new BorderInvListener(), this);
		// plugin must be set first, since SkyblockListener schedules its tasks with it.
		Bukkit.getServer().getPluginManager().registerEvents(new SkyblockListener(plugin), this);

		//Enables the command /border
		getCommand("border").setExecutor(new BorderCommand(plugin));

		//Enables the command /borderconfig
		getCommand("borderconfig").setExecutor(new BorderRLCommand());

		//Loads all skyblocks
		handleSkyblocks();

		//Try to get a prefix, if we don't have one yet then set the default
		try{
			// A missing key makes toString throw, which writes the default prefix instead.
			prefix = getConfig().get("prefix").toString().replaceAll("&", "§");
		} catch(Exception e){
			getConfig().set("prefix", "PREFIX");
			prefix = "PREFIX";
			saveConfig();
		}

		//Try to get the inventory config, if we don't have it yet then set the default
		try{
			// Only inventory.name is checked; if it exists, the other inventory keys are assumed
			// to exist too.
			getConfig().get("inventory.name").toString();
		} catch(Exception e){
			getConfig().set("inventory.name", "&cSkyblock Inventory");
			getConfig().set("inventory.red.name", "&cRed");
			getConfig().set("inventory.red.lore", "&cRed&e border");
			getConfig().set("inventory.blue.name", "&bBlue");
			getConfig().set("inventory.blue.lore", "&bBlue&e border");
			getConfig().set("inventory.green.name", "&aGreen");
			getConfig().set("inventory.green.lore", "&aGreen&e border");
			getConfig().set("inventory.toggle.name", "&eToggle");
			getConfig().set("inventory.toggle.lore", "&7Toggle border");
			getConfig().set("inventory.toggle.message", "&7Borders: %STATUS%");
			getConfig().set("inventory.toggle.onStatus", "&aon");
			getConfig().set("inventory.toggle.offStatus", "&coff");
			saveConfig();
		}
		
		//Finally, log "Enabled"
		getLogger().info("Enabled");
	}

	//Ends plugin function
	@Override
	public void onDisable(){

		// Islands are keyed by owner UUID; the "uuids" list tells handleSkyblocks which
		// "skyblocks.<uuid>" entries to read.
		List<String> uuids = new ArrayList<>();

		//Save each skyblock
		for(Map.Entry<UUID, SkyblockBorder> entry : SkyblockBorder.getBorders().entrySet()){
			uuids.add(entry.getKey().toString());
			getConfig().set("skyblocks."+entry.getKey().toString(), entry.getValue().getConfigString());
		}
		
		//Save all UUIDs in the config
		getConfig().set("uuids", uuids);

		//Save and log disabled
		saveConfig();
		getLogger().info("Disabled");
	}

	//Reloads the config, and with it the prefix
	@Override
	public void reloadConfig(){
		super.reloadConfig();
		if(getConfig().get("prefix") != null){
			prefix = getConfig().get("prefix").toString().replaceAll("&", "§");
		}
	}


	/**
	 * Loads all of the skyblocks from the config
	 */
	private void handleSkyblocks(){

		//Try to get the skyblock islands
		// Each entry has its own try, so a malformed entry is skipped and the rest still load.
		List<String> uuids = getConfig().getStringList("uuids");

		//For each saved skyblock create its border
		for(String uuid : uuids){
			try{
				String loc =  (String) getConfig().get("skyblocks."+uuid);
				// Expects "x,y,z,distance" as written by getConfigString; all four parts must
				// parse as integers.
				String[] coords = loc.split(",");
				new SkyblockBorder(Bukkit.getOfflinePlayer(UUID.fromString(uuid)), new Location(ASkyBlock.getIslandWorld(), Integer.parseInt(coords[0]), Integer.parseInt(coords[1]), Integer.parseInt(coords[2])), Integer.parseInt(coords[3]));
			} catch(Exception e){}
		}

	}

}

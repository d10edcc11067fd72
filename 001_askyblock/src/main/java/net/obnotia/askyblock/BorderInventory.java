package net.obnotia.askyblock;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

/**
 * Builds the 27-slot, three-row border menu for one player; the toggle lore shows that player's
 * state at the moment it opens.
 */
public class BorderInventory {

	private Plugin plugin;
	private Inventory inventory;

	public BorderInventory(Player player, Plugin plugin){

		this.plugin = plugin;

		//Get the inventory name
		BorderInvListener.name = plugin.getConfig().get("inventory.name").toString().replaceAll("&", "§");

		inventory = Bukkit.createInventory(null, 27, BorderInvListener.name);

		//Create the glass for the edges of the inventory
		ItemStack border = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		ItemMeta borderMeta = border.getItemMeta();
		borderMeta.setDisplayName("§0 ");
		border.setItemMeta(borderMeta);

		//Add the border to the inventory
		for(int i : new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 11, 13, 15, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26}){
			inventory.setItem(i, border);
		}

		//Create the items
		ItemStack red = getItem(Material.WOOL, 14, "red");
		ItemStack blue = getItem(Material.WOOL, 3, "blue");
		ItemStack green = getItem(Material.WOOL, 5, "green");
		ItemStack toggle = getItem(Material.DIODE, 0, "toggle");

		//Add the toggle status of the player to the lore
		ItemMeta toggleMeta = toggle.getItemMeta();
		// Relies on getItem having set a lore; without one, getLore would give nothing to add to.
		List<String> newLore = toggleMeta.getLore();
		// %STATUS% becomes the on or off status text, then & colour codes become § codes.
		newLore.add(plugin.getConfig().get("inventory.toggle.message").toString().
				replaceAll("%STATUS%", 
						SkyblockBorder.getToggledOff().contains(player.getUniqueId()) ? plugin.getConfig().get("inventory.toggle.offStatus").toString() : plugin.getConfig().get("inventory.toggle.onStatus").toString()).
				replaceAll("&", "§"));
		toggleMeta.setLore(newLore);
		toggle.setItemMeta(toggleMeta);
		
		//Add items at specified spots
		inventory.setItem(10, red);
		inventory.setItem(12, blue);
		inventory.setItem(14, green);
		inventory.setItem(16, toggle);

	}

	/**
	 * Returns the inventory
	 * @return The inventory
	 */
	public Inventory getInventory() {
		return inventory;
	}


	/**
	 * Creates an item
	 * @param material Material to use
	 * @param data Data of the item
	 * @param type Type of item
	 * @return The created ItemStack
	 */
	private ItemStack getItem(Material material, int data, String type){

		//Get the ItemStack and its ItemMeta
		ItemStack item = new ItemStack(material, 1, (short) data);
		ItemMeta itemMeta = item.getItemMeta();

		//Set the name
		itemMeta.setDisplayName(plugin.getConfig().get("inventory."+type+".name").toString().replaceAll("&", "§"));

		//Create a lore array and get the lore from the config
		List<String> lore = new ArrayList<>();
		// Lore lines are separated by "///" in the config, so "a///b" gives two lines.
		for(String s : plugin.getConfig().get("inventory."+type+".lore").toString().replaceAll("&", "§").split("///")){
			lore.add(s);
		}
		itemMeta.setLore(lore);

		//Add the itemMeta to the ItemStack
		item.setItemMeta(itemMeta);

		return item;
	}

}

// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material material;
	private final short data;
	private ItemMeta itemMeta = new ItemMeta();

	public ItemStack(Material material, int amount, short data) {
		this.material = material;
		this.data = data;
	}

	public ItemMeta getItemMeta() {
		return itemMeta;
	}

	public void setItemMeta(ItemMeta itemMeta) {
		this.itemMeta = itemMeta;
	}

	/**
	 * Material, data, display name and lore, as a client shows them
	 */
	@Override
	public String toString() {
		return material + ":" + data + " " + itemMeta;
	}

}

// Stand-in for Bukkit's Material: the item kinds of the border menu.
package org.bukkit;

public enum Material {
	STAINED_GLASS_PANE, WOOL, DIODE
}

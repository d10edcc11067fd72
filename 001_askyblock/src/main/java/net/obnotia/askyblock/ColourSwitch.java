/*
 * Border colours; BLUE sets no size transition in update.
 */
package net.obnotia.askyblock;

public enum ColourSwitch {
	RED, GREEN, BLUE
}

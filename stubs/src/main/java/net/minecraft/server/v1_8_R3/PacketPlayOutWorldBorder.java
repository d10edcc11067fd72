// Stand-in for the world border packet: the border as it was when the packet was made.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutWorldBorder {

	public enum EnumWorldBorderAction {
		INITIALIZE
	}

	private final String text;

	public PacketPlayOutWorldBorder(WorldBorder border, EnumWorldBorderAction action) {
		// A client draws a growing border green, a shrinking one red, and a still one blue
		String colour = border.targetSize > border.size ? "green" : border.targetSize < border.size ? "red" : "blue";
		text = action + " centre " + border.centerX + " " + border.centerZ + " size " + border.size
				+ (border.time > 0 ? " to " + border.targetSize + " over " + border.time + " ms" : "") + " " + colour;
	}

	@Override
	public String toString() {
		return text;
	}

}

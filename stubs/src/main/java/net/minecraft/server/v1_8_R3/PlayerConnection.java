// Stand-in for a player's network connection: each packet sent is shown to that player.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.CraftSender;

public class PlayerConnection {

	private final CraftSender player;

	public PlayerConnection(CraftSender player) {
		this.player = player;
	}

	public void sendPacket(PacketPlayOutWorldBorder packet) {
		player.show("border " + packet);
	}

}

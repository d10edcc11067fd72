// Stand-in for a sender on the server, a player or the console: keeps and prints what it is sent.
package org.bukkit.craftbukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.command.CommandSender;

public class CraftSender implements CommandSender {

	/**
	 * Every line this sender was sent, in order
	 */
	public final List<String> received = new ArrayList<>();
	private final String name;
	private final Collection<String> permissions;

	/**
	 * @param permissions The permissions held, or null for the console, which holds them all
	 */
	public CraftSender(String name, Collection<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	@Override
	public void sendMessage(String message) {
		show(message);
	}

	@Override
	public boolean hasPermission(String permission) {
		return permissions == null || permissions.contains(permission);
	}

	public void show(String line) {
		received.add(line);
		System.out.println("[" + name + "] " + line);
	}

}

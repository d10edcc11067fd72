// Stand-in for the Minecraft 1.8.8 server that hosts the plugin: it enables the plugin and drives it from console lines.
package org.bukkit;

import com.wasteofplastic.askyblock.ASkyBlock;
import com.wasteofplastic.askyblock.Island;
import com.wasteofplastic.askyblock.events.IslandDeleteEvent;
import com.wasteofplastic.askyblock.events.IslandEnterEvent;
import com.wasteofplastic.askyblock.events.IslandExitEvent;
import com.wasteofplastic.askyblock.events.IslandNewEvent;
import com.wasteofplastic.askyblock.events.IslandResetEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.CraftSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final CraftSender console = new CraftSender("console", null);
	private final Map<String, CraftPlayer> players = new HashMap<>();
	private final JavaPlugin plugin;

	/**
	 * Enables the plugin whose plugin.yml is on the class path, with plugins/<name>/ of the folder as its data folder
	 */
	@SuppressWarnings("unchecked")
	public Server(File folder) throws ReflectiveOperationException {
		// A Bukkit server loads plugins from jars in its plugins folder; this one builds only the
		// plugin named by the plugin.yml on the class path, keeping just each command's usage.
		Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		Map<String, PluginCommand> commands = new HashMap<>();
		for (Map.Entry<String, Map<String, Object>> command : ((Map<String, Map<String, Object>>) description.get("commands")).entrySet()) {
			commands.put(command.getKey(), new PluginCommand(command.getKey(), String.valueOf(command.getValue().get("usage"))));
		}
		String name = description.get("name").toString();
		plugin = (JavaPlugin) Class.forName(description.get("main").toString()).getDeclaredConstructor().newInstance();
		plugin.init(name, new File(folder, "plugins/" + name), commands);
		Bukkit.setServer(this);
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public CraftPlayer getPlayer(UUID uuid) {
		for (CraftPlayer player : players.values()) {
			if (player.getUniqueId().equals(uuid)) {
				return player;
			}
		}
		return null;
	}

	public CraftPlayer getPlayer(String name) {
		// Bukkit's getPlayer(String) returns null for a name that is not online; this stub throws
		// NoSuchElementException, which run turns into a console line.
		if (!players.containsKey(name)) {
			throw new NoSuchElementException(name + " is not online");
		}
		return players.get(name);
	}

	/**
	 * Carries out one console line
	 * @return False once the line is stop
	 */
	public boolean run(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			switch (words[0]) {
				case "":
					break;
				case "stop":
					return false;
				case "join":
					players.put(words[1], new CraftPlayer(words[1], Arrays.asList(words).subList(2, words.length)));
					break;
				case "cmd":
					CraftSender sender = words[1].equals("console") ? console : getPlayer(words[1]);
					PluginCommand command = plugin.getCommand(words[2]);
					if (command == null) {
						sender.sendMessage("Unknown command: " + words[2]);
					} else {
						command.execute(sender, words[2], Arrays.copyOfRange(words, 3, words.length));
					}
					break;
				case "click":
					CraftPlayer player = getPlayer(words[1]);
					Inventory open = player.getOpenInventory();
					int slot = Integer.parseInt(words[2]);
					pluginManager.callEvent(new InventoryClickEvent(player, open != null && slot >= 0 && slot < open.getSize() ? open : null, slot));
					break;
				case "newisland":
					pluginManager.callEvent(new IslandNewEvent(getPlayer(words[1]), location(words, 2), Integer.parseInt(words[5])));
					break;
				case "enter":
					pluginManager.callEvent(new IslandEnterEvent(getPlayer(words[1]).getUniqueId(), new Island(location(words, 2), Integer.parseInt(words[5]))));
					break;
				case "exit":
					pluginManager.callEvent(new IslandExitEvent(getPlayer(words[1]).getUniqueId(), new Island(location(words, 2), Integer.parseInt(words[5]))));
					break;
				case "delete":
					pluginManager.callEvent(new IslandDeleteEvent(location(words, 1)));
					break;
				case "reset":
					pluginManager.callEvent(new IslandResetEvent(location(words, 1)));
					break;
				case "wait":
					scheduler.advance(Long.parseLong(words[1]));
					break;
				default:
					throw new IllegalArgumentException();
			}
		} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			console.show("Cannot read: " + line);
		} catch (NoSuchElementException e) {
			console.show(e.getMessage());
		}
		return true;
	}

	/**
	 * The island centre given by three words from the start index
	 */
	private static Location location(String[] words, int start) {
		return new Location(ASkyBlock.getIslandWorld(), Double.parseDouble(words[start]), Double.parseDouble(words[start + 1]), Double.parseDouble(words[start + 2]));
	}

	public void stop() {
		plugin.onDisable();
	}

	/**
	 * Reads console lines until stop or the end of input; an error of the plugin is printed, and the server goes on
	 */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = input.readLine(); line != null; line = input.readLine()) {
			try {
				if (!server.run(line)) {
					break;
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		server.stop();
	}

}

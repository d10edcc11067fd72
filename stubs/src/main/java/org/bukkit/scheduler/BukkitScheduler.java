// Stand-in for Bukkit's scheduler: a tick clock that the stand-in server moves on.
package org.bukkit.scheduler;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private final List<Map.Entry<Long, Runnable>> tasks = new ArrayList<>();
	private long tick;

	public void runTaskLater(Plugin plugin, Runnable task, long delay) {
		tasks.add(new SimpleEntry<>(tick + delay, task));
	}

	/**
	 * Moves the clock on, and runs each task whose time has come, in the order they are due
	 */
	public void advance(long ticks) {
		tick += ticks;
		tasks.sort(Map.Entry.comparingByKey());
		while (!tasks.isEmpty() && tasks.get(0).getKey() <= tick) {
			tasks.remove(0).getValue().run();
		}
	}

}

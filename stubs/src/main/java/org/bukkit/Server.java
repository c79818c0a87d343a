// A stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Bukkit's Server declares far more methods.
 */
public interface Server {
	BukkitScheduler getScheduler();

	boolean dispatchCommand(CommandSender sender, String commandLine);

	ConsoleCommandSender getConsoleSender();
}

/*
 * Runs a timed block sequence for the "pjstart" command, for senders with the "pixeljump.start"
 * permission. It saves the sender's name under "Player.name" in the main plugin config and loads
 * the two corner coordinates from that config. It then has the console send "sudo <name> ..."
 * commands, so the selection and block edits run as that player. Sync tasks then change the block
 * patterns at fixed tick delays up to 360 ticks.
 */
package me.qualedor.broadcast;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class GameStart implements CommandExecutor{

	/**
	 * Corner coordinates read from config keys X1 to Z2, and the player name from "Player.name".
	 * Only onEnable fills these fields.
	 */
	int X1;
	int Y1;
	int Z1;
	int X2;
	int Y2;
	int Z2;
	String name;
	/**
	 * Copies the config values into the fields. onCommand calls it right after writing
	 * "Player.name", so the field name becomes the sender who just ran the command.
	 */
	public void onEnable() {
		X1 = Main.main.getConfig().getInt("X1");
		Y1 = Main.main.getConfig().getInt("Y1");
		Z1 = Main.main.getConfig().getInt("Z1");
		X2 = Main.main.getConfig().getInt("X2");
		Y2 = Main.main.getConfig().getInt("Y2");
		Z2 = Main.main.getConfig().getInt("Z2");
		name = Main.main.getConfig().getString("Player.name");
		
		
	}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		CommandSender player = sender;
		
		if(sender.hasPermission("pixeljump.start")) {
			if(cmd.getName().equalsIgnoreCase("pjstart")) {
				// This write must come before onEnable(). Otherwise the field name, which the
				// tasks from 120 ticks on read, would keep an older name.
				Main.main.getConfig().set("Player.name", sender.getName());
				onEnable();
				// Final local copies let the anonymous Runnable capture these values. This local
				// name shadows the field.
				final String name = Main.main.getConfig().getString("Player.name");
				
				final int x1 = Main.main.getConfig().getInt("X1");
				final int y1 = Main.main.getConfig().getInt("Y1");
				final int z1 = Main.main.getConfig().getInt("Z1");
				
				final int x2 = Main.main.getConfig().getInt("X2");
				final int y2 = Main.main.getConfig().getInt("Y2");
				final int z2 = Main.main.getConfig().getInt("Z2");
				// pos1 and pos2 set the selection for that player before set and replace run. The
				// commands go out one by one in this order, so each edit acts on the box between
				// the two configured corners.
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "sudo "+ name + " c://pos1 " + x1 + "," + y1 + "," + z1);
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "sudo "+ name + " c://pos2 " + x2 + "," + y2 + "," + z2);
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "sudo "+ name + " c://set 35:0");
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "sudo "+ name + " c://replace 35:0 35:4,35:0,35:0,35:0");
				// A delay of 60 ticks is 3 seconds at Bukkit's 20 ticks per second.
				Main.main.getServer().getScheduler().scheduleSyncDelayedTask(Main.main, new Runnable() {
					 
				    @Override
				    public void run() {
				    	Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "sudo "+ name + " c://replace 35:4 35:1");
						Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "sudo "+ name + " c://replace 35:0 35:4,35:0,35:0,35:0");
				    }
				}, 60L); 
		}
		// This task and the ones after it sit outside the command-name check, so any permitted
		// sender routed here schedules them. They read the field name, not the local. The delays
		// count from this call: 120, 180, 220, 250, 270, 300, 330 and 360 ticks (6 to 18 seconds).
		Main.main.getServer().getScheduler().scheduleSyncDelayedTask(Main.main, new Runnable() {
			
			@Override
			public void run() {
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "sudo " + name + " c://replace 35:4 35:1");
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "sudo " + name + " c://replace 35:0 35:4,35:0,35:0,35:4");
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "sudo " + name + " c://replace 35:1 35:14,35:1");
			}
		},120L);
		
		Main.main.getServer().getScheduler().scheduleSyncDelayedTask(Main.main, new Runnable() {
			
			@Override
			public void run() {
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "sudo " + name + " c://replace 35:4 35:1");
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "sudo " + name + " c://replace 35:0 35:4,35:0,35:4,35:4");
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "sudo " + name + " c://replace 35:1 35:14,35:1");
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "sudo " + name + " c://replace 35:14 0");
			}
		},180L);
		
		Main.main.getServer().getScheduler().scheduleSyncDelayedTask(Main.main, new Runnable() {
			
			@Override
			public void run() {
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "sudo " + name + " c://replace 35:0 35:4");
			}
		},220L);
		
		Main.main.getServer().getScheduler().scheduleSyncDelayedTask(Main.main, new Runnable() {
			
			@Override
			public void run() {
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "sudo " + name + " c://replace 35:4 35:1,35:4,35:4");
			}
		},250L);
		Main.main.getServer().getScheduler().scheduleSyncDelayedTask(Main.main, new Runnable() {
			
			@Override
			public void run() {
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "sudo " + name + " c://replace 35:1 35:14");
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "sudo " + name + " c://replace 35:4 35:1");
			}
		},270L);
		Main.main.getServer().getScheduler().scheduleSyncDelayedTask(Main.main, new Runnable() {
			
			@Override
			public void run() {
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "sudo " + name + " c://replace 35:14 0");
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "sudo " + name + " c://replace 35:1 35:14");
			}
		},300L);
		Main.main.getServer().getScheduler().scheduleSyncDelayedTask(Main.main, new Runnable() {
			
			@Override
			public void run() {
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "sudo " + name + " c://replace 35:14 0");
			}
		},330L);
		Main.main.getServer().getScheduler().scheduleSyncDelayedTask(Main.main, new Runnable() {
			
			@Override
			public void run() {
				// At 360 ticks (18 seconds) the whole selection is filled with 35:0 again, the
				// same fill as at the start.
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "sudo " + name + " c://set 35:0");
			}
		},360L);
	}else {
		// The plain sender reference gets the refusal, and no tasks are scheduled.
		player.sendMessage(ChatColor.RED + "YOU DONT HAVE PERMISSION TO USE THIS COMMAND!");
	}
	// Every path returns false, including a successful start.
	return false;
		
	}

}

/*
 * Keeps the plugin in a static field, writes the default config, then enables a GameStart and
 * registers it as pjstart's executor.
 */
package me.qualedor.broadcast;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	public static Main main;
	
	public void onEnable() {
		main = this;
		saveDefaultConfig();
		GameStart gameStart = new GameStart();
		gameStart.onEnable();
		getCommand("pjstart").setExecutor(gameStart);
	}

}

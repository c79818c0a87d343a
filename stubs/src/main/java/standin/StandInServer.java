// A stand-in for a Minecraft server with Essentials and WorldEdit: it runs the plugin's commands and tasks,
// and prints each other console command in place of running it.
package standin;

import java.io.File;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, BukkitScheduler {
	public final Set<String> ops = new HashSet<>(Collections.singleton("CONSOLE"));
	public final List<String> dispatched = new ArrayList<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final TreeMap<Long, List<Runnable>> tasks = new TreeMap<>();
	private final Sender console = new Sender("CONSOLE");
	private long tick;
	private int taskId;

	public StandInServer(File pluginsFolder) throws Exception {
		Bukkit.setServer(this);
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, new PluginCommand((String) name));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")), commands);
		plugin.onEnable();
	}

	public static void main(String[] lines) throws Exception {
		StandInServer server = new StandInServer(new File("plugins"));
		for (String line : lines) {
			String[] words = line.split(" ", 2);
			if (words[0].equals("op")) {
				server.ops.add(words[1]);
			} else {
				server.dispatchCommand(server.new Sender(words[0]), words[1].substring(1));
			}
		}
		while (!server.tasks.isEmpty()) {
			server.tick();
		}
	}

	public void tick() {
		tick++;
		while (!tasks.isEmpty() && tasks.firstKey() <= tick) {
			tasks.pollFirstEntry().getValue().forEach(Runnable::run);
		}
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.computeIfAbsent(tick + delay, due -> new ArrayList<>()).add(task);
		return ++taskId;
	}

	public BukkitScheduler getScheduler() {
		return this;
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = commands.get(words[0]);
		if (command != null) {
			return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		System.out.println("[tick " + tick + "] " + sender.getName() + ": " + commandLine);
		// Commands that are not the plugin's are logged and recorded, never run, unlike on a real
		// server.
		return dispatched.add(commandLine);
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public class Sender implements Player, ConsoleCommandSender {
		public final List<String> messages = new ArrayList<>();
		private final String name;

		public Sender(String name) {
			this.name = name;
		}

		public void sendMessage(String message) {
			System.out.println("[to " + name + "] " + message);
			messages.add(message);
		}

		public String getName() {
			return name;
		}

		public boolean hasPermission(String permission) {
			// Any permission name passes for ops and fails for everyone else; a real server checks
			// the named permission.
			return ops.contains(name);
		}
	}
}

/*
 * Runs the plugin inside StandInServer and checks the console commands it records. An op's pjstart
 * dispatches four commands under the op's own name at once and more on later ticks, while a non-op
 * gets one red warning and nothing is dispatched.
 */
package me.qualedor.broadcast;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import org.bukkit.ChatColor;
import org.junit.Test;
import standin.StandInServer;

public class GameStartTest {
	private final File plugins = new File("target/plugins");

	@Test
	public void opRunsTheRoundAsHimself() throws Exception {
		new File(plugins, "PixelJump").mkdirs();
		// Written before the server is built, so saveDefaultConfig keeps it; the expected pos1 and
		// pos2 coordinates echo these six values.
		Files.write(new File(plugins, "PixelJump/config.yml").toPath(), "X1: 1\nY1: 2\nZ1: 3\nX2: 4\nY2: 5\nZ2: 6\n".getBytes());
		StandInServer server = new StandInServer(plugins);
		server.ops.add("Alice");
		server.dispatchCommand(server.new Sender("Alice"), "pjstart");
		assertEquals(Arrays.asList("sudo Alice c://pos1 1,2,3", "sudo Alice c://pos2 4,5,6", "sudo Alice c://set 35:0",
				"sudo Alice c://replace 35:0 35:4,35:0,35:0,35:0"), server.dispatched);
		// After 359 ticks the total must be 20 (the first four plus 16); tick 360 then adds the
		// twenty-first, at index 20.
		for (int i = 0; i < 359; i++) {
			server.tick();
		}
		assertEquals(20, server.dispatched.size());
		server.tick();
		assertEquals("sudo Alice c://set 35:0", server.dispatched.get(20));
	}

	@Test
	public void playerWithoutPermissionIsOnlyWarned() throws Exception {
		StandInServer server = new StandInServer(plugins);
		StandInServer.Sender bob = server.new Sender("Bob");
		server.dispatchCommand(bob, "pjstart");
		for (int i = 0; i < 360; i++) {
			server.tick();
		}
		assertEquals(Arrays.asList(ChatColor.RED + "YOU DONT HAVE PERMISSION TO USE THIS COMMAND!"), bob.messages);
		assertEquals(Collections.emptyList(), server.dispatched);
	}
}

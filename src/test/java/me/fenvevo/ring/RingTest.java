/*
 * Runs the stub server with scripted command lines on standard input and checks its printed,
 * colour-stripped output. All runs in one test share one temporary folder, so the plugin's data
 * folder, with its config.yml and stored state, carries over from one run to the next.
 */
package me.fenvevo.ring;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RingTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // Runs the server on these lines; gives its output, colours stripped
    String run(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        Server.main(new String[] {folder.getRoot().getPath()});
        System.setOut(out);
        return ChatColor.stripColor(printed.toString("UTF-8"));
    }

    @Test
    public void ring() throws Exception {
        // The lone "Bob" line only brings Bob online, and Carol never sends a line, so she stays
        // offline.
        assertTrue(run("Bob", "Alice ring Bob", "Alice ring", "Alice ring Carol", "console ring Bob")
                .contains("Bob hears BLOCK_NOTE_BLOCK_BELL\nBob: Alice rang you\nAlice: You rang Bob\n"
                + "Alice: Specify a player\nAlice: Carol is not online\nOnly player can use ring"));
    }

    @Test
    public void toggle() throws Exception {
        assertTrue(run("Bob", "Bob ring toggle", "Alice ring Bob")
                .contains("Bob: You can no longer be rung\nAlice: Bob cannot be rung"));
        // The first ring fails because the toggle from the previous run is still stored in the
        // shared folder.
        assertTrue(run("Bob", "Alice ring Bob", "Bob ring toggle", "Alice ring Bob")
                .contains("Bob cannot be rung\nBob: You can be rung again\nBob hears"));
    }

    @Test
    public void config() throws Exception {
        run();
        // The data folder is named after plugin.yml's name, under the folder passed to the server.
        var config = folder.getRoot().toPath().resolve("Ring/config.yml");
        Files.writeString(config, Files.readString(config).replace("BELL", "PLING").replace("You rang", "Rang"));
        assertTrue(run("Bob", "Alice ring Bob").contains("PLING\nBob: Alice rang you\nAlice: Rang Bob"));
    }
}

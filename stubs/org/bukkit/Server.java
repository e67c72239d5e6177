// Stands in for Bukkit's Server, and for the server that loads the plugin of plugin.yml and hands
// it each "<sender> <command> <args>" line of standard input.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    Map<String, Player> players = new HashMap<>();

    public Player getPlayer(String name) {
        return players.get(name);
    }

    public CommandSender getConsoleSender() {
        return System.out::println;
    }

    public static void main(String[] args) throws Exception {
        Server server = Bukkit.server = new Server();
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        File folder = new File(args.length > 0 ? args[0] : "plugins");
        folder.mkdirs();
        plugin.dataFolder = new File(folder, (String) yml.get("name"));
        plugin.onEnable();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().split(" ");
            // Any sender but "console" is a player, online from then on
            CommandSender sender = words[0].equals("console") ? server.getConsoleSender()
                    : server.players.computeIfAbsent(words[0], Player::new);
            if (words.length > 1 && ((Map<?, ?>) yml.get("commands")).containsKey(words[1])) {
                plugin.onCommand(sender, () -> words[1], words[1], Arrays.copyOfRange(words, 2, words.length));
            }
        }
        plugin.onDisable();
    }
}

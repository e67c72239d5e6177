/*
 * Lets a player ring another online player by name, which plays a configured sound for the target
 * and sends colored messages to both; players can opt out with the toggle subcommand. On enable,
 * the opt-out list is read from toggle.yml in the data folder, then the sound and message
 * templates are loaded from the config. On disable, the list is written back. Command handling
 * reads the shared toggleList and template fields, so setupConfiguration must have run before any
 * command arrives.
 */
package me.fenvevo.ring;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Ring extends JavaPlugin {
    
    /**
     * Parsed with Sound.valueOf from the "sound" config key, which throws IllegalArgumentException
     * for a name that is not an enum constant.
     */
    public Sound sound;
    /**
     * Templates have their & color codes translated once at load; some carry %playerName% or
     * %targetPlayer% placeholders that are filled in when sent.
     */
    public String youRang, youHaveBeenRung, ringDenied, specifyPlayer, playerDoesNotExist, toggleOn, toggleOff, invalidArguments;
    // Players who have turned off being rung
    public ArrayList<UUID> toggleList = new ArrayList<>();
    @Override
    public void onEnable() {
        loadToggle();
        setupConfiguration();
        saveDefaultConfig();
    }
    
    @Override
    public void onDisable() {
	saveToggle();
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Non-player senders such as the console are refused; returning true stops Bukkit from
		// printing the usage text.
		if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Only player can use ring");
            return true;
        }
		
        Player p = (Player)sender;

        if (cmd.getName().equalsIgnoreCase("ring")) {
            if (args.length < 1) {
			p.sendMessage(specifyPlayer);
			return true;
		    }
            // Checked before the name lookup, so the argument "toggle" is never treated as a
            // player name.
            if (args[0].equalsIgnoreCase("toggle")) {
                // Being on the list means opted out, so a player's first toggle adds them and
                // sends the toggleOn message.
                if (toggleList.contains(p.getUniqueId())) {
                    toggleList.remove(p.getUniqueId());
                    p.sendMessage(toggleOff);
                } else {
                    toggleList.add(p.getUniqueId());
                    p.sendMessage(toggleOn);
                }
                return true;
            }
            // Returns null when no online player matches the argument.
            Player t = Bukkit.getServer().getPlayer(args[0]);
            if (t != null) {
            	if (!toggleList.contains(t.getUniqueId())) {
            		// Volume 10 and pitch 1, played at the target's own location so only the
            		// target's position matters.
            		t.playSound(t.getLocation(), sound, 10, 1);
                	t.sendMessage(youHaveBeenRung.replace("%playerName%", p.getDisplayName()));
                    p.sendMessage(youRang.replace("%playerName%", t.getDisplayName()));
            	} else {
                    // The denial reports the name as typed, not the target's display name.
                    p.sendMessage(ringDenied.replace("%playerName%", args[0]));
                }
            } else {
                p.sendMessage(playerDoesNotExist.replace("%targetPlayer%", args[0]));
            }
        }
        return true;
    }
    
    public void setupConfiguration() {
	sound = Sound.valueOf(getConfig().getString("sound"));
	youRang =  ChatColor.translateAlternateColorCodes('&', getConfig().getString("you-rang"));
        youHaveBeenRung = ChatColor.translateAlternateColorCodes('&', getConfig().getString("you-have-been-rung"));
        ringDenied = ChatColor.translateAlternateColorCodes('&', getConfig().getString("ring-denied"));
        specifyPlayer = ChatColor.translateAlternateColorCodes('&', getConfig().getString("specify-player"));
        playerDoesNotExist = ChatColor.translateAlternateColorCodes('&', getConfig().getString("player-not-exist"));
        toggleOn = ChatColor.translateAlternateColorCodes('&', getConfig().getString("toggle-on"));
        toggleOff = ChatColor.translateAlternateColorCodes('&', getConfig().getString("toggle-off"));
        invalidArguments = ChatColor.translateAlternateColorCodes('&', getConfig().getString("invalid-arguments"));
    }
    
    public void saveToggle() {
		File toggle = new File(getDataFolder(), "toggle.yml");
		// createSection below replaces any Players section read here, so only the current
		// toggleList entries are written.
		YamlConfiguration cf = YamlConfiguration.loadConfiguration(toggle);
		
		if (!getDataFolder().exists()) {
			getDataFolder().mkdir();
		}
		
		if (toggle.exists()) {
			toggle.delete();
		}
		
		try {
			if (!toggle.exists()) {
				toggle.createNewFile();
			}
			cf.createSection("Players");
			for (UUID u : toggleList) {
                // Each UUID is both key and value, for example Players.<uuid>: "<uuid>";
                // loadToggle parses the value.
                cf.set("Players." + u, u.toString());
			}
			cf.save(toggle);
		} catch (IOException e) {
			// On failure the opt-out list is not persisted and the only sign is this console
			// message.
			Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED + "Error saving toggle data");
		}
	}
    
    public void loadToggle() {
        File toggle = new File(getDataFolder(), "toggle.yml");
        YamlConfiguration cf = YamlConfiguration.loadConfiguration(toggle);
        if (!getDataFolder().exists()) {
            getDataFolder().mkdir();
        }
        try {
            for (String key : cf.getConfigurationSection("Players").getKeys(false)) {
                // Entries are appended to the existing list; a value not in UUID form throws
                // IllegalArgumentException, which the catch below does not handle.
                toggleList.add(UUID.fromString(cf.getString("Players." + key)));
            }
        } catch (NullPointerException npe) {
            // A missing file or "Players" section leaves the section null
            Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED + "Error loading toggle data");
        }
    }
}

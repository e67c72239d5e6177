// Stands in for Bukkit's Player: it prints what it hears and is told.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    String name;

    public Player(String name) {
        this.name = name;
    }

    public UUID getUniqueId() {
        // The same for a name in every run, as on an offline-mode server
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    public String getDisplayName() {
        return name;
    }

    public Location getLocation() {
        return new Location();
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println(name + " hears " + sound);
    }

    public void sendMessage(String message) {
        System.out.println(name + ": " + message);
    }
}

// Stands in for Bukkit's interface of this name.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}

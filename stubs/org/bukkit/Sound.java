// Stands in for Bukkit's enum of this name.
package org.bukkit;

public enum Sound {
    BLOCK_NOTE_BLOCK_BELL, BLOCK_NOTE_BLOCK_PLING
}

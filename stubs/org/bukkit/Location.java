// Stands in for Bukkit's class of this name.
package org.bukkit;

public class Location {
}

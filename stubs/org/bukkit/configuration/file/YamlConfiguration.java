// Stands in for Bukkit's YamlConfiguration: a YAML file's map on SnakeYAML, its paths split at dots.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
    Map<String, Object> map;

    // Wraps a section's map, or a new one where there is no map
    YamlConfiguration(Object map) {
        this.map = map instanceof Map ? (Map<String, Object>) map : new LinkedHashMap<>();
    }

    public static YamlConfiguration loadConfiguration(File file) {
        try {
            return new YamlConfiguration(new Yaml().load(Files.readString(file.toPath())));
        } catch (IOException e) {
            // A missing file gives an empty configuration
            return new YamlConfiguration(null);
        }
    }

    Object get(String path) {
        String[] keys = path.split("\\.", 2);
        return keys.length == 1 ? map.get(path) : new YamlConfiguration(map.get(keys[0])).get(keys[1]);
    }

    public String getString(String path) {
        return get(path) == null ? null : get(path).toString();
    }

    public YamlConfiguration getConfigurationSection(String path) {
        return get(path) instanceof Map ? new YamlConfiguration(get(path)) : null;
    }

    /**
     * The deep flag is ignored here: only top-level keys come back, where Bukkit with true also
     * lists nested paths.
     */
    public Set<String> getKeys(boolean deep) {
        return map.keySet();
    }

    public void createSection(String path) {
        set(path, new LinkedHashMap<String, Object>());
    }

    public void set(String path, Object value) {
        String[] keys = path.split("\\.", 2);
        if (keys.length == 1) {
            // A null value is stored as a null entry, where Bukkit removes the key.
            map.put(path, value);
        } else {
            YamlConfiguration section = new YamlConfiguration(map.get(keys[0]));
            map.put(keys[0], section.map);
            section.set(keys[1], value);
        }
    }

    public void save(File file) throws IOException {
        Files.writeString(file.toPath(), new Yaml().dump(map));
    }
}

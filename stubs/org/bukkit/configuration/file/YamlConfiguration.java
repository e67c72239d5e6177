// Stands in for Bukkit's YamlConfiguration: a YAML file's map on SnakeYAML, its paths split at dots.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

@SuppressWarnings("unchecked")
public class YamlConfiguration {
    Map<String, Object> map;

    YamlConfiguration(Map<String, Object> map) {
        this.map = map == null ? new LinkedHashMap<>() : map;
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
        Object value = map;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
        }
        return value;
    }

    public String getString(String path) {
        return get(path) == null ? null : get(path).toString();
    }

    public YamlConfiguration getConfigurationSection(String path) {
        return get(path) instanceof Map ? new YamlConfiguration((Map<String, Object>) get(path)) : null;
    }

    public Set<String> getKeys(boolean deep) {
        return map.keySet();
    }

    public void createSection(String path) {
        set(path, new LinkedHashMap<String, Object>());
    }

    public void set(String path, Object value) {
        String[] keys = path.split("\\.", 2);
        if (keys.length == 1) {
            map.put(path, value);
            return;
        }
        if (getConfigurationSection(keys[0]) == null) {
            createSection(keys[0]);
        }
        getConfigurationSection(keys[0]).set(keys[1], value);
    }

    public void save(File file) throws IOException {
        Files.writeString(file.toPath(), new Yaml().dump(map));
    }
}

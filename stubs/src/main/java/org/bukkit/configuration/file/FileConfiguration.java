// Stand-in for the host's API.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<?, ?> root;
    public FileConfiguration(InputStream in) { root = new Yaml().load(in); }
    /**
     * Defaults are never consulted here, while Bukkit falls back to the configuration's defaults
     * for missing paths.
     */
    public Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) value = value instanceof Map<?, ?> map ? map.get(key) : null;
        return value;
    }
    public String getString(String path) { return Objects.toString(get(path), null); }
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
    public double getDouble(String path) { return get(path) instanceof Number n ? n.doubleValue() : 0; }
}

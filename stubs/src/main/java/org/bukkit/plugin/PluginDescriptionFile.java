// Stand-in for the host's API.
package org.bukkit.plugin;

import java.util.List;
import org.bukkit.configuration.file.FileConfiguration;

public class PluginDescriptionFile extends FileConfiguration {
    public PluginDescriptionFile(java.io.InputStream in) { super(in); }
    public String getName() { return getString("name"); }
    public String getVersion() { return getString("version"); }
    public String getMain() { return getString("main"); }
    /**
     * This gives null when the key is absent and ignores the author key, while Bukkit returns a
     * list merging both keys.
     */
    public List<String> getAuthors() { return (List<String>) get("authors"); }
}

// Stand-in for the host's API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.logging.*;
import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.*;

public abstract class JavaPlugin implements Plugin {
    private final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
    private final Path configFile = Path.of("plugins", description.getName(), "config.yml");
    private final Logger logger = new Logger(null, null) {
        public void log(LogRecord r) { System.out.println(r.getLevel() + ": [" + description.getName() + "] " + r.getMessage()); }
    };
    private FileConfiguration config;
    public void onEnable() {}
    public PluginDescriptionFile getDescription() { return description; }
    public Server getServer() { return Bukkit.server; }
    public Logger getLogger() { return logger; }
    public Command getCommand(String name) {
        return description.get("commands." + name) != null ? Bukkit.server.commands().computeIfAbsent(name, n -> new Command()) : null;
    }
    public void saveDefaultConfig() {
        try {
            if (Files.notExists(configFile)) Files.copy(getClass().getResourceAsStream("/config.yml"), Files.createDirectories(configFile.getParent()).resolve("config.yml"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }
    /**
     * A missing file throws here, while Bukkit loads an empty config and uses the jar's config.yml
     * as its defaults.
     */
    public void reloadConfig() {
        try (InputStream in = Files.newInputStream(configFile)) {
            config = new FileConfiguration(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

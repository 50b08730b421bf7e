// Stand-in for the host's API.
package org.bukkit;

public final class Bukkit {
    public static Server server;
    public static org.bukkit.plugin.PluginManager getPluginManager() { return server.getPluginManager(); }
    /**
     * A new scheduler is returned per call here, while Bukkit returns the server's single
     * scheduler.
     */
    public static org.bukkit.scheduler.BukkitScheduler getScheduler() { return new org.bukkit.scheduler.BukkitScheduler(); }
}

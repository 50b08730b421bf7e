// Stand-in for the host's API.
package org.bukkit.plugin;

public interface Plugin {}

// Stand-in for the host's API.
package org.bukkit;

import java.util.Map;
import org.bukkit.command.*;
import org.bukkit.plugin.PluginManager;

public record Server(CommandSender getConsoleSender, PluginManager getPluginManager, Map<String, Command> commands) {}

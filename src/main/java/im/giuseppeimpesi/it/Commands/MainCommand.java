/*
 * Handles the plugin's command: a single argument reload, in any letter case, rereads the config
 * and confirms, while anything else, including no arguments, gets the usage line.
 */
package im.giuseppeimpesi.it.Commands;

import im.giuseppeimpesi.it.BetterJoinMessage;
import im.giuseppeimpesi.it.Utils.ColorFormatter;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public record MainCommand(BetterJoinMessage plugin) implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        ColorFormatter colorFormatter = new ColorFormatter();
        if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
            plugin.reloadConfig();
            sender.sendMessage(colorFormatter.cc("&aConfig reloaded."));
        } else {
            sender.sendMessage(colorFormatter.cc("&cUsage: /bjm reload"));
        }
        // Returning true keeps Bukkit from also sending the usage text from plugin.yml.
        return true;
    }
}

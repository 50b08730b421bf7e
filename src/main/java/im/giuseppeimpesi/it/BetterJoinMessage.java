/*
 * Bukkit plugin entry point that prints a name, author and version banner to the console when
 * enabled, then requires PlaceholderAPI before doing anything else. If it is present, it registers
 * the join/quit listener and the bjm command, writes the default config, and starts an
 * asynchronous-style update check whose result is only logged.
 */
package im.giuseppeimpesi.it;

import im.giuseppeimpesi.it.Commands.MainCommand;
import im.giuseppeimpesi.it.Events.Events;
import im.giuseppeimpesi.it.Utils.ColorFormatter;
import im.giuseppeimpesi.it.Utils.UpdaterChecker;

import java.util.List;
import java.util.logging.Logger;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class BetterJoinMessage extends JavaPlugin {

    ColorFormatter colorFormatter = new ColorFormatter();

    PluginDescriptionFile pdf = this.getDescription();
    String pluginVersion = pdf.getVersion();
    List<String> pluginAuthor = pdf.getAuthors();

    @Override
    public void onEnable(){
        getServer().getConsoleSender().sendMessage(new BaseComponent[0]);
        getServer().getConsoleSender().sendMessage(colorFormatter.cc("&a&lBetterJoinPlus"));
        getServer().getConsoleSender().sendMessage(new BaseComponent[0]);
        // pluginAuthor is a List, so the concatenation uses its toString form, e.g. a single
        // author prints in square brackets as "[Name]".
        getServer().getConsoleSender().sendMessage(colorFormatter.cc("&aAuthor: &7" + pluginAuthor));
        getServer().getConsoleSender().sendMessage(colorFormatter.cc("&aVersion: &7" + pluginVersion));
        getServer().getConsoleSender().sendMessage(new BaseComponent[0]);

        // Without PlaceholderAPI, the exception leaves onEnable before any listener, command or
        // config is set up.
        if (Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null){
            registerEvents();
            registerCommands();
            saveDefaultConfig();
            updateChecker();
        } else {
            throw new RuntimeException("Could not find PlaceholderAPI!! Plugin can not work without it!");
        }
    }

    public void registerEvents(){
        getServer().getPluginManager().registerEvents(new Events(this), this);
    }

    public void registerCommands(){
        // getCommand only finds "bjm" if the plugin descriptor declares it.
        getCommand("bjm").setExecutor(new MainCommand(this));
    }

    public void updateChecker(){
        Logger logger  = this.getLogger();
        //Plugin resource ID used for the update check
        UpdaterChecker updaterChecker =  new UpdaterChecker(this, 81601);

        // The callback compares the fetched version with the local one case-insensitively, so any
        // mismatch, older or newer, is logged as an update.
        updaterChecker.getVersion(version -> {
            if(this.getDescription().getVersion().equalsIgnoreCase(version)){
                logger.info("There is not a new update available.");
            } else {
                logger.info("There is a new update available!");
            }
        });
    }

}

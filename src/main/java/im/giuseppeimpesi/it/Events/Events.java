/*
 * Replaces the server's join and quit broadcasts with messages taken from the plugin config, or
 * removes them. onJoin uses hasPlayedBefore to pick the First_Join_Event or Normal_Join_Event
 * section. It then checks the silence permission and builds the message by substituting %player%,
 * turning & into § colour codes and running PlaceholderAPI. After that it may strike a visual
 * lightning effect and play a sound through soundOnFirstJoin or soundOnJoin. onQuit follows the
 * same message path for quits. Every setting is read from getConfig at the moment the event fires.
 */
package im.giuseppeimpesi.it.Events;

import im.giuseppeimpesi.it.BetterJoinMessage;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Events implements Listener {

    /**
     * Gives access to the plugin's configuration for every handler and sound helper.
     */
    private BetterJoinMessage plugin;

    public Events(BetterJoinMessage pl) {
        this.plugin = pl;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        // Read once before branching because both the first-join and returning-player paths test
        // the same permission.
        String silencePermission = plugin.getConfig().getString("Silence_Join.permission");


        if (!player.hasPlayedBefore()) {
                if (plugin.getConfig().getBoolean("First_Join_Event.message_enabled")) {
                    // Silenced players get no broadcast and no lightning, but still hear the join
                    // sound.
                    if (plugin.getConfig().getBoolean("Silence_Join.enabled") && player.hasPermission(silencePermission)) {
                        event.setJoinMessage(null);
                        soundOnFirstJoin(player);
                    } else {
                        // Example: "&aWelcome %player%" for player Steve becomes "§aWelcome Steve"
                        // before PlaceholderAPI sees it.
                        String firstJoinMessage = plugin.getConfig().getString("First_Join_Event.message")
                                .replace("%player%", player.getName())
                                .replace('&', '§');

                        // Placeholders are resolved for the joining player after the colour codes
                        // are translated.
                        String withPlaceholdersSet = PlaceholderAPI.setPlaceholders(event.getPlayer(), firstJoinMessage);
                        event.setJoinMessage(withPlaceholdersSet);

                        if (plugin.getConfig().getBoolean("First_Join_Event.strike_lightning")) {
                            Location location = player.getLocation();
                            World w = player.getWorld();
                            // strikeLightningEffect only shows the visual strike, with no damage
                            // or fire.
                            w.strikeLightningEffect(location);
                        }
                        soundOnFirstJoin(player);
                    }
                } else {
                        // With messages disabled, the broadcast is removed and the first-join
                        // sound and lightning are skipped too.
                        event.setJoinMessage(null);
                }
            } else {
                if (plugin.getConfig().getBoolean("Normal_Join_Event.message_enabled")){
                    if (plugin.getConfig().getBoolean("Silence_Join.enabled") && player.hasPermission(silencePermission)) {
                        event.setJoinMessage(null);
                        soundOnJoin(player);
                    } else {
                        String normalJoinMessage = plugin.getConfig().getString("Normal_Join_Event.message")
                                .replace("%player%", player.getName())
                                .replace('&', '§');

                        String withPlaceholdersSet = PlaceholderAPI.setPlaceholders(event.getPlayer(), normalJoinMessage);
                        event.setJoinMessage(withPlaceholdersSet);

                        if (plugin.getConfig().getBoolean("Normal_Join_Event.strike_lightning")) {
                            Location location = player.getLocation();
                            World w = player.getWorld();
                            w.strikeLightningEffect(location);
                        }
                        soundOnJoin(player);
                    }
                } else {
                    event.setJoinMessage(null);
                }

                    // Only returning players are cleared, and this runs whatever the message or
                    // silence settings are.
                    if (plugin.getConfig().getBoolean("Normal_Join_Event.clear_inventory")){
                        player.getInventory().clear();
                    }

            }
    }


    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();
            if (plugin.getConfig().getBoolean("Quit_Event.message_enabled")){
                // This uses the fixed permission bjm.silence, not the configured
                // Silence_Join.permission, and ignores Silence_Join.enabled.
                if (player.hasPermission("bjm.silence")){
                    event.setQuitMessage(null);
                } else {
                    String quitMessage = plugin.getConfig().getString("Quit_Event.message")
                            .replace("%player%", player.getName())
                            .replace('&', '§');

                    String withPlaceholdersSet = PlaceholderAPI.setPlaceholders(event.getPlayer(), quitMessage);
                    event.setQuitMessage(withPlaceholdersSet);
                }
            } else {
                // With quit messages disabled, the quit broadcast is removed for everyone.
                event.setQuitMessage(null);
            }
    }

    /**
     * Plays the configured sound only to the joining player, at their location. Sound.valueOf
     * throws IllegalArgumentException if the configured name matches no enum constant, and volume
     * and pitch are read as doubles and narrowed to float.
     */
    public void soundOnFirstJoin(Player player) {
            if (plugin.getConfig().getBoolean("First_Join_Event.sound.enabled")){
                Sound sound = Sound.valueOf(plugin.getConfig().getString("First_Join_Event.sound.sound"));
                float volume = (float) plugin.getConfig().getDouble("First_Join_Event.sound.volume");
                float pitch = (float) plugin.getConfig().getDouble("First_Join_Event.sound.pitch");

                Location location = player.getLocation();

                player.playSound(location, sound, volume, pitch);
            }
    }

    /**
     * Mirrors soundOnFirstJoin but reads the Normal_Join_Event.sound keys; onJoin calls it for
     * returning players.
     */
    public void soundOnJoin(Player player){
        if (plugin.getConfig().getBoolean("Normal_Join_Event.sound.enabled")){
            Sound sound = Sound.valueOf(plugin.getConfig().getString("Normal_Join_Event.sound.sound"));
            float volume = (float) plugin.getConfig().getDouble("Normal_Join_Event.sound.volume");
            float pitch = (float) plugin.getConfig().getDouble("Normal_Join_Event.sound.pitch");

            Location location = player.getLocation();

            player.playSound(location, sound, volume, pitch);
        }
    }
}

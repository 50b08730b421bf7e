// Stand-in for the host's API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerEvent {
    public Player player;
    public String message;
    public Player getPlayer() { return player; }
    /**
     * Both setters write one field here, while Bukkit puts each on its own event class.
     */
    public void setJoinMessage(String message) { this.message = message; }
    public void setQuitMessage(String message) { this.message = message; }
}

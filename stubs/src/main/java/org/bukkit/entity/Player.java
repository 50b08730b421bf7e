// Stand-in for the host's API.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.*;
import org.bukkit.inventory.PlayerInventory;

public record Player(String getName, boolean hasPlayedBefore, List<String> permissions) {
    /**
     * Only listed permissions count here, while Bukkit also applies permission defaults, such as
     * for operators.
     */
    public boolean hasPermission(String permission) { return permissions.contains(permission); }
    public Location getLocation() { return new Location(); }
    public World getWorld() { return new World(getName); }
    public PlayerInventory getInventory() { return new PlayerInventory(getName); }
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println(getName + " hears " + sound + " at volume " + volume + ", pitch " + pitch);
    }
}

// Stand-in for the host's API.
package org.bukkit;

public record World(String name) {
    public void strikeLightningEffect(Location location) { System.out.println("Lightning strikes at " + name); }
}

// Stand-in for the host's API.
package org.bukkit.inventory;

public record PlayerInventory(String owner) {
    public void clear() { System.out.println(owner + "'s inventory is cleared"); }
}

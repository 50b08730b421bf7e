// Stand-in for the host's API.
package org.bukkit.event;

public interface Listener {}

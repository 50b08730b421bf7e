// Stand-in for the host's API.
package org.bukkit.event.player;

public class PlayerJoinEvent extends PlayerEvent {}

// Stand-in for the host's API.
package org.bukkit.command;

import net.md_5.bungee.api.chat.BaseComponent;

public class CommandSender {
    /**
     * This always prints to standard output, while in Bukkit this is an interface method that each
     * sender implements.
     */
    public void sendMessage(String message) { System.out.println(message); }
    public void sendMessage(BaseComponent... components) { sendMessage(BaseComponent.toLegacyText(components)); }
}

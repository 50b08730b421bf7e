// Stand-in server; see README.md.
package stubs;

import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Runs a console harness: it registers each argument as a named plugin, enables the main class
 * named in plugin.yml, then reads stdin lines as player join or quit events or as console
 * commands, and prints event messages.
 */
public class Host {
    public static void main(String[] args) throws Exception {
        Server server = Bukkit.server = new Server(new CommandSender(), new PluginManager(), new HashMap<>());
        for (String name : args) server.getPluginManager().plugins.put(name, new Plugin() {});
        String main = new PluginDescriptionFile(Host.class.getResourceAsStream("/plugin.yml")).getMain();
        try {
            ((JavaPlugin) Class.forName(main).getConstructor().newInstance()).onEnable();
        } catch (RuntimeException e) {
            System.out.println("Could not enable " + main + ": " + e);
        }
        Map<String, Player> players = new HashMap<>();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" +");
            String name = words[words.length > 1 ? 1 : 0];
            PlayerEvent event = words[0].equals("join") ? new PlayerJoinEvent() : new PlayerQuitEvent();
            if (event instanceof PlayerJoinEvent && words.length > 1) {
                players.put(name, event.player = new Player(name, players.containsKey(name), List.of(words).subList(2, words.length)));
                event.message = name + " joined the game";
            } else if (words[0].equals("quit") && players.containsKey(name)) {
                event.player = players.get(name);
                event.message = name + " left the game";
            } else {
                Command command = server.commands().get(words[0]);
                if (command == null) System.out.println("Unknown command: " + words[0]);
                else command.executor.onCommand(server.getConsoleSender(), command, words[0], Arrays.copyOfRange(words, 1, words.length));
                continue;
            }
            server.getPluginManager().callEvent(event);
            if (event.message != null) System.out.println(event.message);
        }
        ForkJoinPool.commonPool().awaitQuiescence(10, TimeUnit.SECONDS);
    }
}

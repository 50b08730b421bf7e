/*
 * Fetches the latest version of a resource off the server thread and passes the first
 * whitespace-separated token of the response to the consumer; the base URL comes from the
 * bjm.updateUrl property when it is set.
 */
package im.giuseppeimpesi.it.Utils;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public record UpdaterChecker(JavaPlugin plugin, int resourceId) {

    public void getVersion(Consumer<String> consumer) {
        String url = System.getProperty("bjm.updateUrl", "https://api.spigotmc.org/legacy/update.php?resource=") + resourceId;
        Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {
            try (Scanner scanner = new Scanner(new URL(url).openStream())) {
                // An empty response or an IOException never reaches the consumer.
                if (scanner.hasNext()) {
                    consumer.accept(scanner.next());
                }
            } catch (IOException e) {
                plugin.getLogger().warning("Could not look for updates: " + e);
            }
        });
    }
}

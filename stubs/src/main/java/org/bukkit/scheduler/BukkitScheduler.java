// Stand-in for the host's API.
package org.bukkit.scheduler;

import java.util.concurrent.ForkJoinPool;

public class BukkitScheduler {
    public void runTaskAsynchronously(org.bukkit.plugin.Plugin plugin, Runnable task) { ForkJoinPool.commonPool().execute(task); }
}

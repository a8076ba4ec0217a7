// Stand-in for Bukkit 1.8's BukkitScheduler: the server's main thread, on which tasks run after 50 ms ticks.
package org.bukkit.scheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor(r -> {
		Thread t = new Thread(r, "Server thread");
		t.setDaemon(true);
		return t;
	});
	private int taskId;

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		thread.schedule(() -> {
			try {
				task.run();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}, delay * 50, TimeUnit.MILLISECONDS);
		// The id names no task here; Bukkit can cancel a task by it.
		return ++taskId;
	}

	// runs the work on the main thread and waits for it; what it throws is printed, as Bukkit does
	public <T> T call(Callable<T> work) {
		try {
			return thread.isShutdown() ? null : thread.submit(work).get();
		} catch (ExecutionException e) {
			e.getCause().printStackTrace();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return null;
	}

	public void shutdown() {
		thread.shutdownNow();
	}
}

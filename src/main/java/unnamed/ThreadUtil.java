/*
 * Shared single background thread: runAsync queues Runnables on executor, which runs them one at a
 * time in submission order.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtil {
    // One background thread: tasks run in the order they are given.
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void runAsync(Runnable task) {
        executor.execute(task);
    }
}

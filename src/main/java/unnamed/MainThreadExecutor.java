/*
 * A shared singleton whose post hands each task to MainThreadHelper, which queues it on the main
 * looper, so tasks run later and never inline.
 */
package unnamed;

/**
 * Posts tasks to the main thread, through MainThreadHelper.
 */
public class MainThreadExecutor {
    private static final MainThreadExecutor instance = new MainThreadExecutor();

    public static MainThreadExecutor getInstance() {
        return instance;
    }

    public void post(Runnable task) {
        MainThreadHelper.getInstance().runOnMainThread(task);
    }
}

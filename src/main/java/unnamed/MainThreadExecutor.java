package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts tasks to the main thread.
 */
public class MainThreadExecutor {
    public static volatile MainThreadExecutor instance;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static MainThreadExecutor getInstance() {
        if (instance == null) {
            synchronized (MainThreadExecutor.class) {
                if (instance == null) instance = new MainThreadExecutor();
            }
        }
        return instance;
    }

    public void post(Runnable task) {
        handler.post(task);
    }
}

/*
 * A singleton holding a Handler on the main looper. runOnMainThread posts the runnable to the end
 * of the main thread's queue, even when it is called from the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs code on the main thread.
 */
public class MainThreadHelper {
    private static final MainThreadHelper instance = new MainThreadHelper();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static MainThreadHelper getInstance() {
        return instance;
    }

    public void runOnMainThread(Runnable runnable) {
        handler.post(runnable);
    }
}

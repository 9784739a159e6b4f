/*
 * Counts the app's online time by calling AppConfigManager's increment once a second on the main
 * thread; the runnable schedules itself again after each tick.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

/**
 * Background services of the app: the once-a-second count of today's online time.
 */
public class ServiceManager {
    private static final ServiceManager instance = new ServiceManager();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable onlineTimeTick = new Runnable() {
        @Override
        public void run() {
            AppConfigManager.getInstance().incrementTodayOnlineTime();
            handler.postDelayed(this, 1000);
        }
    };

    public static ServiceManager getInstance() {
        return instance;
    }

    public void init(Application application) {
        // Pending ticks are removed first, so a second init does not start a second loop that
        // would double the count.
        handler.removeCallbacks(onlineTimeTick);
        handler.postDelayed(onlineTimeTick, 1000);
    }
}

/*
 * Contract for starting the vivo SDK with the Application.
 */
package unnamed;

import android.app.Application;

/**
 * Starts the vivo SDK at app start.
 */
public interface VivoInitializer {
    void init(Application application);
}

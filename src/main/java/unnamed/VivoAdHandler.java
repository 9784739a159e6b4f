/*
 * Contract for the vivo ad module, started with the Application.
 */
package unnamed;

import android.app.Application;

/**
 * The vivo ad module, loaded by name by SdkApplication.
 */
public interface VivoAdHandler {
    void init(Application application);
}

/*
 * Looks up IMPL_CLASS by reflection and makes a new instance on each call; any exception,
 * including a failed cast, gives null.
 */
package unnamed;

/**
 * Gives the vivo module's initializer, or null when the module is not in the app.
 */
public class VivoProvider {
    public static final String IMPL_CLASS = "com.my.sdk.vivo.ad.impl.AdImpl";

    public static VivoInitializer getInitializer() {
        try {
            return (VivoInitializer) Class.forName(IMPL_CLASS).newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}

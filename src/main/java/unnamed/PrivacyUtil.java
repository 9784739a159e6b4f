/*
 * A singleton whose isAgreed reads the user-agreement flag from AppConfigManager on every call, so
 * the answer is never cached.
 */
package unnamed;

/**
 * The user's agreement to the privacy terms, as AppConfigManager stores it.
 */
public class PrivacyUtil {
    public static final PrivacyUtil instance = new PrivacyUtil();

    public static PrivacyUtil getInstance() {
        return instance;
    }

    public boolean isAgreed() {
        return AppConfigManager.getInstance().isProtoUserAgreement();
    }
}

/*
 * Gates the side column on app information being present; a null ad counts as having none, so it
 * returns false instead of throwing.
 */
package unnamed;

/**
 * Decides whether the permission dialog shows its side column of privacy, permission and intro tabs.
 */
public class IntroPolicy {

    /** The column shows only for an ad that carries its app's information. */
    public static boolean isIntroEnabled(AdData adData) {
        return adData != null && adData.getAppInfo() != null;
    }
}

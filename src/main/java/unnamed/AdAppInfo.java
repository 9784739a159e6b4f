/*
 * Plain public fields with no checks or defaults; any field, the permissions list included, stays
 * null until set.
 */
package unnamed;

import java.util.List;

/**
 * The information an ad gives about its app: shown by the tip view and the permission view.
 */
public class AdAppInfo {
    public String name;
    public String versionName;
    public String developer;
    public String privacyPolicy;
    public List<String> permissions;
    public String introduction;
}

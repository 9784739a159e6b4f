package unnamed;

/**
 * Settings handed to the permission dialog and kept there.
 */
public class SettingsHolder {
}

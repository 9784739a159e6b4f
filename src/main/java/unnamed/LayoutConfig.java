package unnamed;

/**
 * Layout settings handed to the permission dialog and kept there.
 */
public class LayoutConfig {
}

package unnamed;

/**
 * Options handed to a BaseAdRequest; the base class reads none of them.
 */
public class AdConfig {
}

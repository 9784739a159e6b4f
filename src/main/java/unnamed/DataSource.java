package unnamed;

/**
 * The source an ad was loaded from, handed to the permission dialog and kept there.
 */
public class DataSource {
}

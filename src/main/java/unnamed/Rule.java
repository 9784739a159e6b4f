package unnamed;

/**
 * A track selection, handed in by the caller.
 */
public interface Rule {
}

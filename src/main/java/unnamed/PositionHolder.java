/*
 * A mutable long that an extractor writes so its caller knows where to read next.
 */
package unnamed;

/** A byte position an extractor asks its caller to continue reading from. */
public final class PositionHolder {
    public long position;
}

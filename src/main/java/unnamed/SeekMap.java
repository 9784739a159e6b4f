package unnamed;

/** Maps times in a stream to the byte positions to read from. */
public interface SeekMap {

    /** Whether {@link #getPosition} gives positions for times other than the start. */
    boolean isSeekable();

    /** The byte position to read from to play from the time given, in microseconds. */
    long getPosition(long timeUs);
}

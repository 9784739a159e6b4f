/*
 * Maps times to byte positions and back by taking the floor entry in one sorted table and reading
 * the matching entry of the other. Both arrays must be sorted and the same length.
 */
package unnamed;

import java.util.Arrays;

/** Seeks with the table of a VBRI header: matching times and byte positions, rising. */
public final class VbriSeeker implements Mp3Extractor.Seeker {
    private final long[] timesUs;
    private final long[] positions;
    private final long durationUs;

    public VbriSeeker(long[] timesUs, long[] positions, long durationUs) {
        this.timesUs = timesUs;
        this.positions = positions;
        this.durationUs = durationUs;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    /** The position of the last table entry at or before the time given. */
    @Override
    public long getPosition(long timeUs) {
        return positions[floorIndex(timesUs, Math.min(timeUs, durationUs))];
    }

    /** The time of the last table entry at or before the position given. */
    @Override
    public long getTimeUs(long position) {
        return timesUs[floorIndex(positions, position)];
    }

    private static int floorIndex(long[] values, long value) {
        int index = Arrays.binarySearch(values, value);
        if (index < 0) {
            // A miss returns -(insertion point) - 1, so -index - 2 is the entry before it. For
            // times {0, 1000, 2000}, 1500 gives -3 and then 1; a value below the first entry gives
            // -1, which is lifted to 0.
            index = -index - 2;
        }
        return Math.max(0, index);
    }
}

/*
 * Interpolates linearly within the Xing table in both directions. getPosition maps a time to a
 * byte offset from dataStartPosition, getTimeUs maps a position back, and entry pads the table
 * with 0 and 256 at its ends. Unseekable streams map every time to dataStartPosition and every
 * position to time 0.
 */
package unnamed;

/**
 * Seeks with the table of contents of a Xing/Info header: entry i (0 to 99) holds, in 256ths,
 * how far into the audio bytes after the Xing frame (its byte count less the Xing frame) the
 * stream is at i percent of its duration. Without a table it is not seekable.
 */
public final class XingSeeker implements Mp3Extractor.Seeker {
    private final long dataStartPosition;
    private final long durationUs;
    private final long inputLength;
    /** Entries 1 to 99 of the table (entry 0 is always 0), or null. */
    private final long[] tableOfContents;
    private final long audioBytes;

    public XingSeeker(long dataStartPosition, long durationUs, long inputLength,
            long[] tableOfContents, long dataSize, int xingFrameSize) {
        this.dataStartPosition = dataStartPosition;
        this.durationUs = durationUs;
        this.inputLength = inputLength;
        this.tableOfContents = tableOfContents;
        this.audioBytes = dataSize - xingFrameSize;
    }

    @Override
    public boolean isSeekable() {
        // Also not seekable when the Xing frame leaves no audio bytes, the amount getTimeUs
        // divides by.
        return tableOfContents != null && audioBytes > 0;
    }

    @Override
    public long getPosition(long timeUs) {
        if (!isSeekable()) {
            return dataStartPosition;
        }
        double percent = Math.max(0, Math.min(100, timeUs * 100d / durationUs));
        int index = Math.min(99, (int) percent);
        double from = entry(index);
        double to = entry(index + 1);
        // For a 10 s stream at 2.5 s, percent is 25. If entry 25 is 64 and the fraction is 0, the
        // offset is 64/256 of 1,000,000 audio bytes, 250,000. At percent 100, index stays 99 and
        // entry 100 gives all the audio bytes.
        long offset = Math.round((from + (to - from) * (percent - index)) / 256 * audioBytes);
        long position = dataStartPosition + offset;
        // An input length of -1 means unknown, so only a known length clamps the position to its
        // last byte.
        return inputLength == -1 ? position : Math.min(position, inputLength - 1);
    }

    @Override
    public long getTimeUs(long position) {
        if (!isSeekable() || position <= dataStartPosition) {
            return 0;
        }
        double scaled = (position - dataStartPosition) * 256d / audioBytes;
        int index = 99;
        // Walks down to the last entry at or below the scaled offset; equal neighbours give the
        // index itself as the percent.
        while (index > 0 && entry(index) > scaled) {
            index--;
        }
        double from = entry(index);
        double to = entry(index + 1);
        double percent = to == from ? index : index + (scaled - from) / (to - from);
        return Math.min(durationUs, Math.round(percent * durationUs / 100));
    }

    /** Table entry i, with 0 before the table and 256 after it. */
    private double entry(int i) {
        return i == 0 ? 0 : i == 100 ? 256 : tableOfContents[i - 1];
    }
}

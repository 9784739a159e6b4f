/*
 * Converts linearly between playback time and byte position for a constant-bitrate stream, with
 * all positions counted from the first frame.
 */
package unnamed;

/** Seeks by assuming every byte after the first frame's position lasts as long at the bitrate. */
public final class ConstantBitrateSeeker implements Mp3Extractor.Seeker {
    private final long firstFramePosition;
    /** Bits per second. */
    private final int bitrate;
    private final long inputLength;

    public ConstantBitrateSeeker(long firstFramePosition, int bitrate, long inputLength) {
        this.firstFramePosition = firstFramePosition;
        this.bitrate = bitrate;
        this.inputLength = inputLength;
    }

    /** Seekable when the stream's length is known. */
    @Override
    public boolean isSeekable() {
        return inputLength != -1;
    }

    @Override
    public long getPosition(long timeUs) {
        // With an unknown length every time maps to the first frame.
        if (!isSeekable()) {
            return firstFramePosition;
        }
        // The offset is timeUs × bitrate / 8000000: 2 s at 128000 bit/s gives 2000000 × 128000 /
        // 8000000 = 32000 bytes. The result is then clamped between the first frame and the last
        // byte.
        long position = firstFramePosition + Util.scaleLargeTimestamp(timeUs, bitrate, 8000000L);
        return Math.max(firstFramePosition, Math.min(position, inputLength - 1));
    }

    @Override
    public long getTimeUs(long position) {
        // The inverse: 32000 bytes past the first frame at 128000 bit/s gives 2000000 µs, and
        // positions before the first frame give 0.
        return Util.scaleLargeTimestamp(Math.max(0, position - firstFramePosition), 8000000L, bitrate);
    }
}

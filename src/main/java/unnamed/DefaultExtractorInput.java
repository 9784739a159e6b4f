/*
 * Wraps a ByteSource with a growable peek buffer. Bytes fetched ahead sit at the front of that
 * buffer, and read hands them out before asking the source for more. position counts only bytes
 * that have been read or skipped, while peekBufferPosition walks through the fetched bytes and
 * goes back to 0 after any read. Extractors sniff with peekFully and advancePeekPosition, then
 * consume with read and skipFully.
 */
package unnamed;

import java.io.EOFException;
import java.util.Arrays;

/**
 * Reads a {@link ByteSource} for an extractor. Bytes can be peeked ahead of the read position
 * without being consumed; reading or skipping sets the peek position back to the read position.
 */
public final class DefaultExtractorInput implements ExtractorInput {
    /** Position in the stream of the next byte to be read. */
    public long position;
    /** Length of the whole stream, or -1 if unknown. */
    public final long streamLength;
    /** Peek position, counted from {@link #position}. */
    public int peekBufferPosition;
    private final ByteSource source;
    /**
     * Indices 0 to peekBufferLength - 1 hold bytes fetched from the source but not yet read.
     */
    private byte[] peekBuffer = new byte[4096];
    private int peekBufferLength;

    public DefaultExtractorInput(ByteSource source, long position, long streamLength) {
        this.source = source;
        this.position = position;
        this.streamLength = streamLength;
    }

    /**
     * Peeks {@code length} bytes into {@code target}. Returns false if the input ended before the
     * first of them and {@code allowEndOfInput} is set; any other end throws EOFException.
     */
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput)
            throws EOFException, ByteSource.ByteSourceException {
        if (!advancePeekPosition(length, allowEndOfInput)) {
            return false;
        }
        // After the advance the peeked bytes end at peekBufferPosition: with the peek position at
        // 4 and length 6 it becomes 10, and indices 4 to 9 are copied.
        System.arraycopy(peekBuffer, peekBufferPosition - length, target, offset, length);
        return true;
    }

    /** Moves the peek position on by {@code length} bytes, with the end handled as in peekFully. */
    public boolean advancePeekPosition(int length, boolean allowEndOfInput)
            throws EOFException, ByteSource.ByteSourceException {
        int end = peekBufferPosition + length;
        if (end > peekBuffer.length) {
            // Grows to whichever is larger, the needed end or double the size: a 4096-byte buffer
            // that must reach 5000 becomes 8192.
            peekBuffer = Arrays.copyOf(peekBuffer, Math.max(end, peekBuffer.length * 2));
        }
        // Only bytes not already fetched are read, since earlier peeks may hold some of them.
        while (peekBufferLength < end) {
            int read = source.read(peekBuffer, peekBufferLength, end - peekBufferLength);
            if (read == -1) {
                // Ending is allowed only when nothing past the current peek position was fetched.
                // A partial run throws, and on false the peek position stays where it was.
                if (allowEndOfInput && peekBufferLength <= peekBufferPosition) {
                    return false;
                }
                throw new EOFException();
            }
            peekBufferLength += read;
        }
        peekBufferPosition = end;
        return true;
    }

    /** Reads up to {@code length} bytes, peeked ones first; returns how many, or -1 at the end. */
    public int read(byte[] target, int offset, int length) throws ByteSource.ByteSourceException {
        int read;
        if (peekBufferLength > 0) {
            // While any peeked bytes exist, only they are returned: with 3 peeked and length 10,
            // this returns 3 without touching the source.
            read = Math.min(length, peekBufferLength);
            System.arraycopy(peekBuffer, 0, target, offset, read);
            // Moves the unread peeked bytes to the front, keeping index 0 the next byte to read.
            System.arraycopy(peekBuffer, read, peekBuffer, 0, peekBufferLength - read);
            peekBufferLength -= read;
        } else {
            read = source.read(target, offset, length);
            if (read == -1) {
                return -1;
            }
        }
        position += read;
        // Any read brings the peek position back to the read position.
        peekBufferPosition = 0;
        return read;
    }

    /** Skips {@code length} bytes, throwing EOFException if the input ends first. */
    public void skipFully(int length) throws EOFException, ByteSource.ByteSourceException {
        // The scratch buffer holds at most 4096 bytes. Going through read means peeked bytes are
        // used up first and position moves with every byte skipped.
        byte[] skipped = new byte[Math.min(length, 4096)];
        while (length > 0) {
            int read = read(skipped, 0, Math.min(length, skipped.length));
            if (read == -1) {
                throw new EOFException();
            }
            length -= read;
        }
        peekBufferPosition = 0;
    }
}

/*
 * Contract for a container parser used in order: sniff to detect the format, init with an output,
 * then call read until it returns -1. seek restarts reading from a byte position that matches a
 * given time.
 */
package unnamed;

import java.io.EOFException;

/**
 * Extracts media samples from a container's bytes. {@link #read} returns 0 to be called again
 * and -1 at the end of the input.
 */
public interface Extractor {

    /** Whether the input holds this extractor's format. Peeks and may skip to the first frame. */
    boolean sniff(ExtractorInput input)
            throws EOFException, InterruptedException, ParserException, ByteSource.ByteSourceException;

    /** Sets up the tracks on the output. */
    void init(ExtractorOutput output);

    /** Starts again from the byte position given, which is at the time given. */
    void seek(long position, long timeUs);

    void release();

    /** Reads from the input, delivering formats and samples to the output. */
    int read(ExtractorInput input, PositionHolder seekPosition)
            throws EOFException, InterruptedException, ParserException, ByteSource.ByteSourceException;
}

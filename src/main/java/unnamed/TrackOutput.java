/*
 * Sink for one extracted track. format gives its Format, sampleData appends bytes of the sample in
 * progress, and sampleMetadata closes that sample, so a sample's bytes arrive before its metadata.
 */
package unnamed;

import com.vivo.google.android.exoplayer3.Format;

import java.io.EOFException;

/** Receives one track's format and samples. */
public interface TrackOutput {

    void format(Format format);

    /**
     * Appends up to {@code length} bytes read from the input to the sample being written.
     *
     * @return The number of bytes appended, or -1 at the end of the input if allowed.
     */
    int sampleData(ExtractorInput input, int length, boolean allowEndOfInput)
            throws EOFException, ByteSource.ByteSourceException;

    /**
     * Ends a sample: its time, flags (1 for a key frame), size in bytes, the number of bytes
     * appended after it, and its encryption key (null when clear).
     */
    void sampleMetadata(long timeUs, int flags, int size, int offset, byte[] encryptionKey);
}

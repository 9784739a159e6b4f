/*
 * Pull-style byte source that fills part of a caller's buffer, returning the count or -1 at the
 * end, and fails with an IOException subtype.
 */
package unnamed;

import java.io.IOException;

/** A source of bytes that a {@link DefaultExtractorInput} reads in order. */
public interface ByteSource {

    /** Reads up to {@code length} bytes; returns how many, or -1 at the end of the source. */
    int read(byte[] buffer, int offset, int length) throws ByteSourceException;

    /** Thrown when a byte source fails. */
    class ByteSourceException extends IOException {
        /**
         * The message is passed straight to IOException, so callers can catch this as any
         * IOException.
         */
        public ByteSourceException(String message) {
            super(message);
        }
    }
}

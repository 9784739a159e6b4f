package unnamed;

import java.io.IOException;

/** A load source that media input can come through; here only its failure is named. */
public interface LoadSource {

    /** Thrown when reading from a load source fails. */
    class LoadSourceException extends IOException {
        public LoadSourceException(String message) {
            super(message);
        }
    }
}

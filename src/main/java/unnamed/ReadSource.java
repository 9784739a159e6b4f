package unnamed;

import java.io.IOException;

/** A read source that media input can come through; here only its failure is named. */
public interface ReadSource {

    /** Thrown when reading from a read source fails. */
    class ReadSourceException extends IOException {
        public ReadSourceException(String message) {
            super(message);
        }
    }
}

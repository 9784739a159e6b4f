package unnamed;

import java.io.IOException;

/** A data stream that media input can come through; here only its failure is named. */
public interface DataStream {

    /** Thrown when reading from a data stream fails. */
    class DataStreamException extends IOException {
        public DataStreamException(String message) {
            super(message);
        }
    }
}

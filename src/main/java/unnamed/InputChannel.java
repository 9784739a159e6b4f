package unnamed;

import java.io.IOException;

/** An input channel that media input can come through; here only its failure is named. */
public interface InputChannel {

    /** Thrown when reading from an input channel fails. */
    class InputChannelException extends IOException {
        public InputChannelException(String message) {
            super(message);
        }
    }
}

/*
 * An IOException with a message, so media parse failures travel through the IO error paths.
 */
package unnamed;

import java.io.IOException;

/** Thrown when media data can't be parsed. */
public class ParserException extends IOException {
    public ParserException(String message) {
        super(message);
    }
}

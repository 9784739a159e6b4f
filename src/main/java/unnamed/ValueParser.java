/*
 * Parses an effect value by taking the reader's next token as a double.
 */
package unnamed;

import java.io.IOException;

/**
 * Reads an effect's value: a number.
 */
public final class ValueParser {

  public static double parseValue(JsonTokenReader reader, ParseContext context) throws IOException {
    return reader.nextDouble();
  }
}

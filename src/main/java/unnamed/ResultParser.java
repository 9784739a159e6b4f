/*
 * Reads an ef array of small JSON objects through a token reader and returns one parsed effect.
 * For each array element a value is kept only when the element's ty field is 0, and the last kept
 * value across the array wins. Unrecognized fields are skipped together with their values.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

public class ResultParser {

  public static final JsonTokenReader.Options EF_FIELD = JsonTokenReader.Options.of("ef");
  public static final JsonTokenReader.Options TY_VALUE_FIELD = JsonTokenReader.Options.of("ty", "v");

  
  @Nullable
  public static ParsedEffect readMessage(
      JsonTokenReader reader, ParseContext context) throws IOException {
    ParsedEffect effect = null;
    reader.beginObject();
    // The "v" value is only read when the preceding "ty" was 0.
    boolean isExpectedType = false;
    while (reader.hasNext()) {
      switch (reader.selectName(TY_VALUE_FIELD)) {
        case 0:
          isExpectedType = reader.nextInt() == 0;
          break;
        case 1:
          // Field order matters: an element written with v before ty yields null, and a later
          // qualifying v replaces an earlier one.
          if (isExpectedType) {
            effect = new ParsedEffect(ValueParser.parseValue(reader, context));
          } else {
            reader.skipValue();
          }
          break;
        default:
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    return effect;
  }

  @Nullable
  public static ParsedEffect readAllMessages(
      JsonTokenReader reader, ParseContext context) throws IOException {
    ParsedEffect lastEffect = null;
    // No beginObject here: the caller must already be inside the enclosing object and closes it
    // afterwards.
    while (reader.hasNext()) {
      switch (reader.selectName(EF_FIELD)) {
        case 0:
          reader.beginArray();
          while (reader.hasNext()) {
            ParsedEffect message = readMessage(reader, context);
            if (message != null) {
              lastEffect = message;
            }
          }
          reader.endArray();
          break;
        default:
          reader.skipName();
          reader.skipValue();
          break;
      }
    }

    return lastEffect;
  }

}

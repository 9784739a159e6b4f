/*
 * Wraps the platform JsonReader so that object fields can be matched against a fixed list of
 * names. A caller loops while hasNext is true and calls selectName with an Options list. On a
 * matched index it reads the value with nextInt, nextDouble or skipValue; on -1 it calls skipName
 * and then skipValue. The unmatched name waits in pendingName, so several selectName calls with
 * different options can test the same name before it is dropped.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;
import java.util.List;

/**
 * Reads JSON token by token, on the platform's JsonReader. selectName matches the next name
 * against a set of expected names: a match is consumed; a name that matches none stays for
 * skipName.
 */
public final class JsonTokenReader {

  public final JsonReader reader;
  /** A name read by selectName that matched none of its options, not yet skipped. */
  public String pendingName;

  public JsonTokenReader(Reader in) {
    this.reader = new JsonReader(in);
  }

  public void beginObject() throws IOException {
    reader.beginObject();
  }

  public void endObject() throws IOException {
    reader.endObject();
  }

  public void beginArray() throws IOException {
    reader.beginArray();
  }

  public void endArray() throws IOException {
    reader.endArray();
  }

  public boolean hasNext() throws IOException {
    // A held name counts as a next entry, because the underlying reader has already consumed it.
    return pendingName != null || reader.hasNext();
  }

  /** The index of the next name in options, or -1 when it is none of them. */
  public int selectName(Options options) throws IOException {
    if (pendingName == null) {
      // A new name is read only when none is waiting. With options ("a", "b") and next name "c",
      // the result is -1 and "c" stays pending.
      pendingName = reader.nextName();
    }
    int index = options.names.indexOf(pendingName);
    if (index >= 0) {
      pendingName = null;
    }
    return index;
  }

  public void skipName() throws IOException {
    if (pendingName == null) {
      reader.nextName();
    }
    // Whether or not a name was pending, the slot is cleared so the next selectName reads a fresh
    // name.
    pendingName = null;
  }

  public int nextInt() throws IOException {
    return reader.nextInt();
  }

  public double nextDouble() throws IOException {
    return reader.nextDouble();
  }

  public void skipValue() throws IOException {
    reader.skipValue();
  }

  /** The names a selectName call expects, in index order. */
  public static final class Options {
    public final List<String> names;

    private Options(List<String> names) {
      this.names = names;
    }

    public static Options of(String... names) {
      return new Options(Arrays.asList(names));
    }
  }
}

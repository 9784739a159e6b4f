/*
 * Feeds small JSON objects to ResultParser.readAllMessages through JsonTokenReader, opening the
 * outer object before the call and closing it after. The tests check which number becomes the
 * effect value: the "v" of the last "ef" entry whose "ty" is 0, or null when no entry qualifies.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.IOException;
import java.io.StringReader;

import org.junit.Test;

public class ResultParserTest {

    /**
     * readAllMessages gets a reader already inside the outer object and must consume its remaining
     * names, so that endObject can close it.
     */
    private static ParsedEffect parse(String json) throws IOException {
        JsonTokenReader reader = new JsonTokenReader(new StringReader(json));
        reader.beginObject();
        ParsedEffect effect = ResultParser.readAllMessages(reader, new ParseContext());
        reader.endObject();
        return effect;
    }

    @Test
    public void lastTypeZeroEffectGivesTheValue() throws IOException {
        // Both type-0 entries count and the later 1.5 wins; the type-1 value 7 is ignored.
        assertEquals(1.5, parse("{\"ef\":[{\"ty\":0,\"v\":1},{\"ty\":0,\"v\":1.5},{\"ty\":1,\"v\":7}]}").value, 0);
    }

    @Test
    public void skipsValueBeforeItsTypeAndUnknownNames() throws IOException {
        // The second entry gives "v" before "ty", so its 9 is skipped, and so is the nested 3
        // under the unknown "x"; the result stays 2.
        String json = "{\"nm\":\"a\",\"ef\":[{\"ty\":0,\"v\":2},"
                + "{\"v\":9,\"x\":{\"k\":[1,{\"v\":3}]},\"ty\":0}],\"ip\":[0]}";
        assertEquals(2, parse(json).value, 0);
        // A value read before its type is known never counts, and neither does a top-level "v", so
        // no entry qualifies.
        assertNull(parse("{\"ef\":[{\"ty\":2,\"v\":1},{\"v\":5,\"ty\":0}],\"v\":4}"));
        assertNull(parse("{\"nm\":\"a\"}"));
    }
}

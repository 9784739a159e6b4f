/*
 * Wraps a JSONObject in a public final field so callers read values straight from it.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A record backed by a JSONObject, which it keeps.
 */
public class JsonRecord {
    public final JSONObject json;

    public JsonRecord(JSONObject json) {
        this.json = json;
    }
}

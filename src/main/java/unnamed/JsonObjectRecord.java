/*
 * Wraps a JSONObject by passing it unchanged to the JsonRecord constructor.
 */
package unnamed;

import org.json.JSONObject;

public class JsonObjectRecord extends JsonRecord {

    public JsonObjectRecord(JSONObject json) {
        super(json);
    }
}

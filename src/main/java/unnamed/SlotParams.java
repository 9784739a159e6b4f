/*
 * Builds request parameter maps; each call returns a new mutable one-entry map that the caller may
 * add to.
 */
package unnamed;

import java.util.HashMap;

public class SlotParams {
    /**
     * The request entry asking for count ads of the slot codeId: the code id keys the count.
     */
    public static HashMap<String, Object> build(String codeId, int count) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(codeId, count);
        return params;
    }
}

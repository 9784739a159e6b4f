package unnamed;

import java.util.HashMap;

public class NativeParams {
    /**
     * The request entry asking for one ad of the slot codeId: the code id keys the count.
     */
    public static HashMap<String, Object> build(String codeId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(codeId, 1);
        return params;
    }
}

/*
 * Immutable once built; requestId and extra are kept as given and may be null.
 * BaseAdPresenter.reportError uses only code and message.
 */
package unnamed;

/**
 * An ad error: its code and message, with the request id and extra when known.
 */
public class AdErrorInfo {
    public final int code;
    public final String message;
    public final String requestId;
    public final String extra;

    public AdErrorInfo(int code, String message, String requestId, String extra) {
        this.code = code;
        this.message = message;
        this.requestId = requestId;
        this.extra = extra;
    }
}

/*
 * Plain holder with setters and no logic; AdView extends it and sets adListener directly in its
 * constructor.
 */
package unnamed;

/**
 * One ad in a fetch: its placement, when it ended, and the listener it reports to.
 */
public class AdSession {
    public String placementId;
    public long endTime;
    public AdListener adListener;

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}

/*
 * Plain public fields with no logic; unset strings stay null and resultCode stays 0.
 */
package unnamed;

/**
 * What the ad server tells about a fetch, reported by AdFetcher.reportResult.
 */
public class AdResult {
    public String requestId;
    public int resultCode;
    public String resultMessage;
    public String strategyId;
    public String placementId;
    public String groupId;
    public String experimentId;
    public String slotId;
    public String extra;
}

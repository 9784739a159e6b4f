package unnamed;

/**
 * The host's listener of an ad's download, handed in with the ad.
 */
public interface AdStatusInterface {
    /** A click on a download ad handed its download to the system. */
    void onDownloadStart(String adId);
}

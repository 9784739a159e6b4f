/*
 * Callbacks the host gets when the ad is clicked, is closed, or has its reward verified.
 */
package unnamed;

/**
 * The host's listener of a reward video ad: clicks, close and the verified reward.
 */
public interface RewardVideoAdListener {
    void onAdClick();

    void onAdClose();

    void onRewardVerify();
}

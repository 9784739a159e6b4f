/*
 * Callbacks for reward video playback: an error with its AdError, or the video playing through.
 */
package unnamed;

/**
 * The host's listener of the reward video's playback.
 */
public interface MediaListener {
    void onError(AdError error);

    void onVideoComplete();
}

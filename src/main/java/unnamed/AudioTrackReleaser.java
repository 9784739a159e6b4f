package unnamed;

import android.media.AudioTrack;

/**
 * Thread whose run releases the given track; start it to release off the caller's thread.
 */
public class AudioTrackReleaser extends Thread {

  public final AudioTrack track;

  public AudioTrackReleaser(TrackOwner owner, AudioTrack track) {
    this.track = track;
  }

  /**
   * Releases the {@link AudioTrack} on this thread.
   */
  @Override
  public void run() {
    track.release();
  }
}

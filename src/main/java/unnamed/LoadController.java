/*
 * Contract a player uses for buffering. It reports track selection, stop, release and the end of
 * playback to the controller, takes its allocator, and asks whether a buffered duration in
 * microseconds is enough.
 */
package unnamed;

/**
 * A player's buffering policy: told of track selections and playback state, it owns the
 * allocator the player buffers into and decides when to buffer and when to start playing.
 */
public interface LoadController {

  void onTracksSelected(
      TrackRenderer[] renderers, TrackGroupList trackGroups, ImmutableArrayHolder trackSelections);

  void onStopped();

  void onReleased();

  void onPlaybackEnded();

  BufferAllocator getAllocator();

  boolean isBufferedEnough(long bufferedDurationUs, boolean rebuffer);

  boolean updateBufferingState(long bufferedDurationUs);
}
